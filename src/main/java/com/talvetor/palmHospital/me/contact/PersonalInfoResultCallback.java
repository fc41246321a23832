/*
 * Closes the personal info screen with RESULT_OK once the task returns personal info. The returned
 * object is not read, and a failure leaves the screen open silently.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.entity.PersonalInfo;

class PersonalInfoResultCallback implements TaskCallback<PersonalInfo> {

    final UpdatePersonalInfoActivity activity;

    PersonalInfoResultCallback(UpdatePersonalInfoActivity activity) {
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
