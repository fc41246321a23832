package com.talvetor.palmHospital.reports;

import android.os.Bundle;
import android.view.View;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;

/**
 * The check reports screen: the titled bar with its back button, opened from the home tile.
 */
public class CheckReporWithTwoTypeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.home_check_reports);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
