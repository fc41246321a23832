package com.talvetor.palmHospital.view;

/**
 * Asked for the page after currentPage when a PagedItemListView is scrolled to its end.
 */
public interface LoadMoreListener {
    void loadMore(int currentPage);
}
