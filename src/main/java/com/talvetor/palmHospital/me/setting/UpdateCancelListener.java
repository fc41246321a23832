/*
 * Negative-button handler of the new-version dialog; pressing it only dismisses the dialog without
 * starting a download.
 */
package com.talvetor.palmHospital.me.setting;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    UpdateCancelListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
