/*
 * Closes the mobile verification screen with RESULT_OK once the task returns personal info. The
 * info itself is not read, and a failure leaves the screen open with no message.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.entity.PersonalInfo;

class MobileVerifyResultCallback implements TaskCallback<PersonalInfo> {

    final UpdateMobileVerifyActivity activity;

    MobileVerifyResultCallback(UpdateMobileVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(PersonalInfo personalInfo) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
