/*
 * Connects pull-to-refresh on the clinic card list to the activity's listLoader, calling reload
 * each time the user pulls.
 */
package com.talvetor.palmHospital.me.contact;

import com.talvetor.palmHospital.view.OnRefreshListener;
import com.talvetor.palmHospital.view.PullToRefreshView2;

class ClinicListRefreshListener implements OnRefreshListener {
    final ClinicListActivity activity;

    ClinicListRefreshListener(ClinicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(final PullToRefreshView2 view) {
        activity.listLoader.reload();
    }
}
