package com.talvetor.palmHospital.view;

/**
 * Told when a PullToRefreshView2 is pulled down to refresh.
 */
public interface OnRefreshListener {
    void onRefresh(PullToRefreshView2 view);
}
