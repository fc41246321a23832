/*
 * Dialog button listener for the add-contact screen that only dismisses the dialog whose button
 * was pressed, whatever index it gets.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.DialogInterface;

class AddContactDismissListener implements DialogInterface.OnClickListener {

    final AddContactActivity activity;

    AddContactDismissListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
