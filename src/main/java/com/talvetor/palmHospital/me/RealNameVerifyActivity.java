package com.talvetor.palmHospital.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;

/**
 * Real-name verification screen, opened for a user not yet verified. It is given the user's name
 * and the type of the caller (2 the fee query, 3 the user settings).
 */
public class RealNameVerifyActivity extends BaseActivity implements View.OnClickListener {

    public static Intent newIntent(Context context, String name, int type) {
        return new Intent(context, RealNameVerifyActivity.class).putExtra("name", name)
                .putExtra("type", type);
    }

    public static Intent createIntent(Activity activity, String name, int type) {
        return newIntent(activity, name, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.real_name_verify_title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_home_btn) {
            finish();
        }
    }
}
