/*
 * Empties UpdatePersonalInfoActivity's editContent when its view is clicked. It reaches that field
 * directly, so the field must be visible in this package and assigned before any click.
 */
package com.talvetor.palmHospital.me.contact;

import android.view.View;

/**
 * Clears the field of UpdatePersonalInfoActivity.
 */
class ClearContentClickListener implements View.OnClickListener {

    final UpdatePersonalInfoActivity activity;

    ClearContentClickListener(UpdatePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.editContent.setText("");
    }

}
