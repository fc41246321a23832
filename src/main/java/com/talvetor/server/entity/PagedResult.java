/*
 * One page of results of type T together with the page and item totals.
 */
package com.talvetor.server.entity;

import java.util.List;

public class PagedResult<T> {
    /**
     * The totals default to 0, and nothing checks them against the size of the item list.
     */
    private int totalPages;
    private int totalCount;
    /**
     * The list is held by reference and may be null.
     */
    private List<T> items;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
