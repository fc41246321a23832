/*
 * After the verified save succeeds, shows the perfect_personal_succeed message and finishes the
 * verify activity with RESULT_OK. The activity closes only on success; a failure does nothing
 * here, so the screen stays open.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;

import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.PersonalInfo;

class PerfectInfoSaveCallback implements ResultCallback<PersonalInfo> {
    final PerfectInfoMobileVerifyActivity activity;

    PerfectInfoSaveCallback(PerfectInfoMobileVerifyActivity perfectInfoMobileVerifyActivity) {
        this.activity = perfectInfoMobileVerifyActivity;
    }

    @Override
    public void onSuccess(PersonalInfo info) {
        // 手机验证码回调
        ToastUtil.show(activity, activity.getResources().getString(R.string.perfect_personal_succeed));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Exception e) {
    }
}
