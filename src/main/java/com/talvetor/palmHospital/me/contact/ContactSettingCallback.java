/*
 * On a successful contact save, shows a toast, hides the set-default button and finishes with
 * RESULT_OK. On failure it only shows a toast, so the screen stays open for the user.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.view.View;

import com.talvetor.common.util.ToastUtil;

class ContactSettingCallback implements ContactSaveCallback {
    final UpdateContactActivity activity;

    ContactSettingCallback(UpdateContactActivity updateContactActivity) {
        this.activity = updateContactActivity;
    }

    @Override
    public void onSuccess() {
        ToastUtil.show(activity, "设置成功");
        activity.setDefaultButton.setVisibility(View.GONE);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtil.show(activity, "设置失败");
    }
}
