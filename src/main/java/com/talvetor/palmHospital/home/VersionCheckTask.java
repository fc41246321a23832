/*
 * Checks for a newer app version. The server's VersionInfo is fetched on a background thread, and
 * on the UI thread its version code is compared with the installed package's. Only a strictly
 * higher server code shows a dialog with the version name and update text; its positive button
 * starts the download through DownloadConfirmListener, and its negative button only dismisses it.
 */
package com.talvetor.palmHospital.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.VersionInfo;

import org.json.JSONException;

import roboguice.util.RoboAsyncTask;

class VersionCheckTask extends RoboAsyncTask {
    final HomeActivity activity;

    protected VersionCheckTask(HomeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public Object call() throws JSONException {
        return fetchVersionInfo();
    }

    public VersionInfo fetchVersionInfo() throws JSONException {
        return activity.mStub.getVersionInfo();
    }

    @Override
    protected void onSuccess(Object result) throws Exception {
        showUpdateDialog((VersionInfo) result);
    }

    protected void showUpdateDialog(VersionInfo versionInfo) throws Exception {
        super.onSuccess(versionInfo);
        int currentVersion = getCurrentVersionCode();
        // Strictly greater: a server code of 12 against an installed 11 shows the dialog, while 11
        // against 11, or an older server code, shows nothing.
        if (versionInfo.getVersionCode() > currentVersion) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(activity.getString(R.string.found_new_version));
            StringBuilder sb = new StringBuilder();
            // The message has two lines: the formatted version name, a newline, then the formatted
            // update content.
            sb.append(activity.getString(R.string.version_no, versionInfo.getVersionName()))
                    .append("\n");
            sb.append(activity.getString(R.string.update_content, versionInfo.getUpdateContent()));
            builder.setMessage(sb.toString());
            builder.setPositiveButton(R.string.btn_download,
                    new DownloadConfirmListener(this, versionInfo));
            builder.setNegativeButton(R.string.btn_cancel,
                    new DismissDialogListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Reads versionCode for this app's own package; a NameNotFoundException passes out of
     * showUpdateDialog.
     */
    private int getCurrentVersionCode() throws NameNotFoundException {
        PackageManager pm = activity.getPackageManager();
        PackageInfo info = pm
                .getPackageInfo(activity.getPackageName(), 0);
        return info.versionCode;
    }
}
