/*
 * Lets a ListView page through data. currentPage and totalPageNumber, set by the caller, decide
 * whether another page exists. A scroll that shows the last row sets loading and calls loadMore
 * once. The caller must then end the request with onLoadComplete or onLoadFailed, because no
 * further request fires until it does.
 */
package com.talvetor.palmHospital.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvetor.palm.shanghaidongfang.R;

/**
 * A list that asks its LoadMoreListener for the next page when scrolled to the end, while pages
 * are left. Its footer shows while a page loads.
 */
public class PagedItemListView extends ListView implements AbsListView.OnScrollListener {
    private LoadMoreListener loadMoreListener;
    /**
     * Defaults to 1 so that no load fires until the caller sets a larger total.
     */
    private int totalPageNumber = 1;
    /**
     * Starts at 0, which onScroll rejects, so paging begins only after setCurrentPage gives a
     * positive value.
     */
    private int currentPage;
    /**
     * Guards against repeat requests, since onScroll fires many times while the end stays visible.
     */
    private boolean loading;
    private final TextView footer;

    public PagedItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setText(R.string.loading_more);
        footer.setVisibility(View.GONE);
        // The footer is not selectable and is added in the constructor, before any setAdapter
        // call, as older platform versions require.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setTotalPageNumber(int totalPageNumber) {
        this.totalPageNumber = totalPageNumber;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void onLoadComplete() {
        // Advances to the page just loaded. With total 3, loadMore(1) and then completion gives 2,
        // and after the next load 3 stops paging because 3 < 3 is false.
        currentPage++;
        loading = false;
        footer.setVisibility(View.GONE);
    }

    public void onLoadFailed() {
        // currentPage is kept, so the next scroll to the end asks for the same page again.
        loading = false;
        footer.setVisibility(View.GONE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer, so the check passes when the last data row or the
        // footer is on screen.
        if (!loading && loadMoreListener != null && currentPage > 0 && currentPage < totalPageNumber
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            footer.setVisibility(View.VISIBLE);
            loadMoreListener.loadMore(currentPage);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
