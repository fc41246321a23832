/*
 * Negative-button handler of the logout confirmation dialog; pressing it only dismisses the dialog
 * and leaves the session untouched.
 */
package com.talvetor.palmHospital.me.setting;

import android.content.DialogInterface;

class LogoutCancelListener implements  DialogInterface.OnClickListener {
	final SettingFragment fragment;

	LogoutCancelListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
