/*
 * Host activity for the settings screen. onCreate sets the container layout, a back-titled action
 * bar and then the SettingFragment. newIntent builds the Intent that opens it, and onClick
 * finishes the activity when the action bar's home button id is clicked.
 */
package com.talvetor.palmHospital.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talvetor.common.baseclass.BaseFragmentActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;

/**
 * 设置Activity
 */
public class SettingActivity extends BaseFragmentActivity implements View.OnClickListener {


    private Fragment currentFragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initActionBar();
        initFragment(savedInstanceState);
    }

    private void initContentView() {
        setContentView(R.layout.personal_contact_activity_contact_choose);
    }

    private void initActionBar() {
        ActionBarUtil.setBackTitleRes(this, getActionBar(),
                R.string.home_settings);
    }

    private void initFragment(Bundle savedInstanceState) {
        // On first creation the fragment is added under the tag "setting". After recreation the
        // fragment manager has already restored it, so it is looked up by that tag instead of
        // adding a second copy.
        if (savedInstanceState == null) {
            currentFragment = new SettingFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, currentFragment, "setting")
                    .commit();
        } else {
            currentFragment = (SettingFragment) getSupportFragmentManager().findFragmentByTag(
                    "setting");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_home_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
