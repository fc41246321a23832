/*
 * Dismisses only the dialog it belongs to, leaving the held UpdatePersonalInfoActivity's state as
 * it was.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.DialogInterface;

/**
 * Declining the name change only closes the dialog.
 */
class CancelNameChangeListener implements DialogInterface.OnClickListener {

    final UpdatePersonalInfoActivity activity;

    CancelNameChangeListener(UpdatePersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
