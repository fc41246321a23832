package com.talvetor.palmHospital.me.contact;

import android.content.DialogInterface;

/**
 * Declining the mobile change only closes the dialog; the verify screen stays open.
 */
class CancelMobileChangeListener implements DialogInterface.OnClickListener {

    final UpdateMobileVerifyActivity activity;

    CancelMobileChangeListener(UpdateMobileVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
