package com.talvetor.palmHospital.updateVersion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.talvetor.palm.shanghaidongfang.R;

/**
 * The version update: whether a download is running, and the dialog that offers to download a
 * new version through NewVersionDownloadService.
 */
public class UpdateVersionHelper {

    public static boolean isUpdateInProgress(Context context) {
        return NewVersionDownloadService.downloading;
    }

    /**
     * With an empty URL the dialog only says that the download is under way.
     */
    public static DialogFragment createUpdateDialog(String url) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Offers the download of the URL in its arguments.
     */
    public static class UpdateDialog extends DialogFragment implements
            DialogInterface.OnClickListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.found_new_version);
            if (TextUtils.isEmpty(getArguments().getString("url"))) {
                return builder.setMessage(R.string.home_update_in_progress)
                        .setPositiveButton(R.string.person_center_alert_btn_sure, null).create();
            }
            return builder.setMessage(R.string.home_update_confirm)
                    .setPositiveButton(R.string.btn_download, this)
                    .setNegativeButton(R.string.btn_cancel, null).create();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            getActivity().startService(NewVersionDownloadService.createIntent(getActivity(),
                    getArguments().getString("url")));
        }
    }
}
