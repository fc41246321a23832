/*
 * Is the hub screen that routes taps on its contacts, personal info and settings rows to their
 * screens. It keeps this activity underneath so back returns here.
 */
package com.talvetor.palmHospital.personalCenter;

import android.os.Bundle;
import android.view.View;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.me.contact.ContactsManageActivity;
import com.talvetor.palmHospital.me.contact.PerfectPresonalInfoActivity;
import com.talvetor.palmHospital.me.setting.SettingActivity;

/**
 * The personal center: rows that open the contacts, the personal info and the settings.
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_center_activity);
        ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.home_personal_center);
        findViewById(R.id.center_contacts).setOnClickListener(this);
        findViewById(R.id.center_personal_info).setOnClickListener(this);
        findViewById(R.id.center_settings).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id chain decides the target. Any view other than the three rows whose click reaches
        // this listener closes the screen instead.
        int id = v.getId();
        if (id == R.id.center_contacts) {
            startActivity(ContactsManageActivity.newIntent(this));
        } else if (id == R.id.center_personal_info) {
            startActivity(PerfectPresonalInfoActivity.newIntent(this));
        } else if (id == R.id.center_settings) {
            startActivity(SettingActivity.newIntent(this));
        } else {
            finish();
        }
    }
}
