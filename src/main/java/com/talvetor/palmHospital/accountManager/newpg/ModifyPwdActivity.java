package com.talvetor.palmHospital.accountManager.newpg;

import android.os.Bundle;
import android.view.View;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;

/**
 * The change-password screen: the titled bar with its back button, opened from the settings.
 */
public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.home_modify_pwd);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
