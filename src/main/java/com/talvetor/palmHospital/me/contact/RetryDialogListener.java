/*
 * Dialog button listener that closes the dialog first and then calls the activity's deleteContact,
 * so the prompt is gone before the delete starts.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {

    final UpdateContactActivity activity;

    RetryDialogListener(UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.deleteContact();
    }

}
