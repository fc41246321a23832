/*
 * Dialog button listener that calls the activity's submitContact again when its button is pressed.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.DialogInterface;

import com.talvetor.common.util.ToastUtil;

class AddContactRetryListener implements DialogInterface.OnClickListener {

    final AddContactActivity activity;
    private final String message;

    AddContactRetryListener(AddContactActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only exceptions thrown directly by submitContact land here. They are printed, and the
        // message given at construction is shown as a toast instead of breaking the click.
        try {
            activity.submitContact();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(activity.getActivityContext(), message);
        }
    }

}
