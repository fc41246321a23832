/*
 * After a save succeeds, sends the user on to mobile verification with the value given at
 * construction, not the string the task returned. A failure does nothing.
 */
package com.talvetor.palmHospital.me.contact;

import com.talvetor.common.baseclass.TaskCallback;

class PersonalInfoSaveCallback implements TaskCallback<String> {

    final UpdatePersonalInfoActivity activity;
    private final String value;

    PersonalInfoSaveCallback(UpdatePersonalInfoActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(String s) {
        activity.goToVerifyMobile(value);
    }

}
