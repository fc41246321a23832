/*
 * Cancel-button handler for the update dialog that VersionCheckTask shows; a click only dismisses
 * the dialog, so no download service is started.
 */
package com.talvetor.palmHospital.home;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final VersionCheckTask task;

    DismissDialogListener(VersionCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
