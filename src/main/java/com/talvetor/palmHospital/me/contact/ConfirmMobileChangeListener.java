package com.talvetor.palmHospital.me.contact;

import android.content.DialogInterface;

/**
 * Confirms the mobile change and saves the new mobile with the code entered.
 */
class ConfirmMobileChangeListener implements DialogInterface.OnClickListener {

    final UpdateMobileVerifyActivity activity;
    private final String verifyCode;

    ConfirmMobileChangeListener(UpdateMobileVerifyActivity activity, String verifyCode) {
        this.activity = activity;
        this.verifyCode = verifyCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.saveMobile(verifyCode);
    }

}
