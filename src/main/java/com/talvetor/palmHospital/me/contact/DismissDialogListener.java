/*
 * Dialog button listener for the contact update screen that only dismisses its dialog, for
 * whichever button it is attached to.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final UpdateContactActivity activity;

    DismissDialogListener(UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
