/*
 * Runs after a Boolean task for the contact update screen succeeds; a failure does nothing.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;

import com.talvetor.common.baseclass.TaskCallback;

class StandbyContactCallback implements TaskCallback<Boolean> {

    final UpdateContactActivity activity;

    StandbyContactCallback(UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(Boolean b) {
        // Only a default contact with a non-null, non-empty standby id passes the default role on
        // through setDefaultContact, and this branch does not finish the activity itself. Every
        // other success finishes with RESULT_OK.
        if (activity.contact.isDefault() && activity.standbyContactId != null && !"".equals(activity.standbyContactId)) {
            activity.setDefaultContact(activity.standbyContactId);
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

}
