package com.talvetor.palmHospital.me.contact;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.entity.PersonalInfo;

/**
 * Once the code is sent to the new phone, opens the verify step for the info to save. Failures
 * do nothing.
 */
class SendVerifyCodeCallback implements TaskCallback<String> {

    final PerfectPresonalInfoActivity activity;
    private final PersonalInfo info;

    SendVerifyCodeCallback(PerfectPresonalInfoActivity activity, PersonalInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(String s) {
        activity.openNextStep(info);
    }

}
