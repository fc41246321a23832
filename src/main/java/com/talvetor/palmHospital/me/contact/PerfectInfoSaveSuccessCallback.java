/*
 * Closes PerfectPresonalInfoActivity once its personal info save succeeds, showing
 * perfect_personal_succeed and setting RESULT_OK before finish. A failed save does nothing here,
 * so the activity stays open.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;

import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.PersonalInfo;

class PerfectInfoSaveSuccessCallback implements ResultCallback<PersonalInfo> {
    final PerfectPresonalInfoActivity activity;

    PerfectInfoSaveSuccessCallback(PerfectPresonalInfoActivity perfectPresonalInfoActivity) {
        this.activity = perfectPresonalInfoActivity;
    }

    @Override
    public void onSuccess(PersonalInfo info) {
        ToastUtil.show(activity.getActivity(), activity.getResources().getString(R.string.perfect_personal_succeed));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Exception e) {
    }
}
