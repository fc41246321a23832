package com.talvetor.palmHospital.me.contact;

import android.app.Activity;

/**
 * Closes PerfectContactActivity with RESULT_OK once the contact is saved. A failure leaves the
 * form open; the task has shown the error.
 */
class ContactUpdateCallback implements ContactSaveCallback {

    final PerfectContactActivity activity;

    ContactUpdateCallback(PerfectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Exception e) {
    }
}
