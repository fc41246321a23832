package com.talvetor.palmHospital.navigation;

import android.os.Bundle;
import android.view.View;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;

/**
 * The hospital navigation screen: the titled bar with its back button, opened from the home tile.
 */
public class HospitalNavigationActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.home_hospital_navigation);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
