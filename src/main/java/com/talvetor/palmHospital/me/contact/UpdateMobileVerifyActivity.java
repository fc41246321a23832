/*
 * Confirms a change to a new mobile number. newIntent passes the number under the MOBILE extra
 * that fills the mobile field, and the base verify screen checks a code of type 3. After
 * verification the user must confirm in a dialog, and saveMobile then sends the new number
 * together with the code.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.talvetor.common.baseclass.BaseVerifyActivity;
import com.talvetor.palmHospital.me.SavePersonalInfoTask;
import com.talvetor.server.entity.PersonalInfo;

import roboguice.inject.InjectExtra;

public class UpdateMobileVerifyActivity extends BaseVerifyActivity {

    @InjectExtra("com.talvetor.palm.generalhospital.extra.MOBILE")
    protected String mobile;

    public static Intent newIntent(Activity activity, String mobile) {
        Intent intent = new Intent(activity, UpdateMobileVerifyActivity.class);
        intent.putExtra("com.talvetor.palm.generalhospital.extra.MOBILE", mobile);
        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getCodeType() {
        return 3;
    }

    @Override
    public void onVerified(String verifyCode, int codeType, String content) {
        // The code is not used here; it goes to ConfirmMobileChangeListener along with this
        // activity.
        showConfirmDialog(verifyCode);
    }

    private void showConfirmDialog(final String verifyCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要修改手机号码吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new ConfirmMobileChangeListener(this, verifyCode));

        builder.setNegativeButton("取消", new CancelMobileChangeListener(this));

        builder.create().show();
    }

    void saveMobile(final String verifyCode) {
        // Only the mobile field is set, so the save carries just the new number and the verify
        // code; MobileVerifyResultCallback handles the result.
        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.setMobile(mobile);
        SavePersonalInfoTask savePersonalInfoTask = new SavePersonalInfoTask(this,
                personalInfo, verifyCode, new MobileVerifyResultCallback(this));
        savePersonalInfoTask.execute();
    }
}
