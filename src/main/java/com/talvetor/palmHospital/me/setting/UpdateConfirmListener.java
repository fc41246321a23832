/*
 * Positive-button handler of the new-version dialog. It opens UpdateVersionHelper's update dialog
 * for the server's download URL, using the fragment's fragment manager.
 */
package com.talvetor.palmHospital.me.setting;

import android.content.DialogInterface;

import com.talvetor.palmHospital.updateVersion.UpdateVersionHelper;
import com.talvetor.server.entity.VersionInfo;

class UpdateConfirmListener implements
        DialogInterface.OnClickListener {
    final SettingFragment fragment;

    /**
     * The VersionInfo fetched by VersionCheckTask, captured when the dialog was built.
     */
    private final VersionInfo versionInfo;

    UpdateConfirmListener(SettingFragment fragment, VersionInfo versionInfo) {
        this.fragment = fragment;
        this.versionInfo = versionInfo;
    }

    public void onClick(DialogInterface dialog, int which) {
        UpdateVersionHelper.createUpdateDialog(
                versionInfo.getDownloadUrl()).show(
                fragment.getFragmentManager(), null);
    }
}
