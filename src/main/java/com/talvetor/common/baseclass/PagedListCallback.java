package com.talvetor.common.baseclass;

/**
 * Told by PagedListFragment when a refresh starts and when a refreshed list has loaded.
 */
public interface PagedListCallback {
    void onRefresh();

    void onLoaded();
}
