/*
 * Takes the result of saving a new contact. Success closes the activity with RESULT_OK, and
 * failure leaves the screen open with no action.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;

class AddContactSaveCallback implements AddContactCallback {

    final AddContactActivity activity;

    AddContactSaveCallback(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(Long aLong) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
