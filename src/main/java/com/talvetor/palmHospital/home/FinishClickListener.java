/*
 * View click handler that closes the GuideActivity it was built with by calling finish on it.
 */
package com.talvetor.palmHospital.home;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final GuideActivity activity;

    FinishClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
