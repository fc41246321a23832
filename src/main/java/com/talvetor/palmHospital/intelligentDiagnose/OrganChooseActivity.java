package com.talvetor.palmHospital.intelligentDiagnose;

import android.os.Bundle;
import android.view.View;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;

/**
 * The intelligent triage screen: the titled bar with its back button, opened from the home tile.
 */
public class OrganChooseActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.home_organ_choose);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
