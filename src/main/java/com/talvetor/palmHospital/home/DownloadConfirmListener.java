/*
 * Confirm-button handler for the update dialog. It keeps the VersionInfo the dialog was built
 * from, and a click starts the download service, using the owning task's activity as the context,
 * with that version's download URL.
 */
package com.talvetor.palmHospital.home;

import android.content.DialogInterface;

import com.talvetor.palmHospital.updateVersion.NewVersionDownloadService;
import com.talvetor.server.entity.VersionInfo;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final VersionCheckTask task;
    private final VersionInfo versionInfo;

    DownloadConfirmListener(VersionCheckTask task, VersionInfo versionInfo) {
        this.task = task;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.activity.startService(NewVersionDownloadService.createIntent(task.activity, versionInfo.getDownloadUrl()));
    }
}
