/*
 * Verification step for completing personal info. newIntent stores the PersonalInfo and its mobile
 * number as extras, and the injected personalInfo field reads the info back. Once the base verify
 * screen reports a verified code, the info goes to SavePersonalInfoTask, and
 * PerfectInfoSaveCallback closes the screen on success.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.content.Intent;

import com.talvetor.common.baseclass.BaseVerifyActivity;
import com.talvetor.palmHospital.me.SavePersonalInfoTask;
import com.talvetor.server.entity.PersonalInfo;

import roboguice.inject.InjectExtra;

public class PerfectInfoMobileVerifyActivity extends BaseVerifyActivity {
    @InjectExtra("PerfectPresonalInfoMobileVerifyActivity.PersonalInfo")
    protected PersonalInfo personalInfo;

    public static Intent newIntent(Activity activity, PersonalInfo info) {
        Intent intent = new Intent(activity, PerfectInfoMobileVerifyActivity.class);
        intent.putExtra("PerfectPresonalInfoMobileVerifyActivity.PersonalInfo", info);
        intent.putExtra("com.talvetor.palm.generalhospital.extra.MOBILE", info.getMobile());
        return intent;
    }

    @Override
    public int getCodeType() {
        // Code type 3, the same value UpdatePersonalInfoActivity passes to SendVerifyCodeTask.
        return 3;
    }

    /**
     * Saves the whole personal info with the code entered.
     */
    @Override
    public void onVerified(String verifyCode, int codeType, String content) {
        new SavePersonalInfoTask(this, personalInfo, verifyCode, new PerfectInfoSaveCallback(this)).execute();
    }
}
