/*
 * Click handler for the About dialog's confirm button in SettingFragment; pressing it only
 * dismisses the dialog.
 */
package com.talvetor.palmHospital.me.setting;

import android.content.DialogInterface;

class AboutDialogListener implements  DialogInterface.OnClickListener {
	final SettingFragment fragment;

	AboutDialogListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
