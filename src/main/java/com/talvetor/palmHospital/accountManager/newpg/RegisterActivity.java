/*
 * Registers a user. The register button starts a RegisterTask with the trimmed account and name
 * and the untrimmed password, with this activity as its listener, and onRegistered then closes the
 * screen. Unlike the sign-in screen, no field is checked here, so empty values reach RegisterTask
 * as they are. Any other view routed to onClick closes the screen.
 */
package com.talvetor.palmHospital.accountManager.newpg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.task.OnRegisterListener;
import com.talvetor.palmHospital.task.RegisterTask;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Registration screen: account, name and password go to RegisterTask; it closes once registered.
 */
@ContentView(R.layout.account_register_activity)
public class RegisterActivity extends BaseActivity implements View.OnClickListener,
        OnRegisterListener {

    @InjectView(R.id.account)
    private EditText accountEdit;
    @InjectView(R.id.name)
    private EditText nameEdit;
    @InjectView(R.id.password)
    private EditText passwordEdit;

    public static Intent createIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.home_register);
        findViewById(R.id.register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.register) {
            finish();
            return;
        }
        RegisterTask task = new RegisterTask(this, accountEdit.getText().toString().trim(),
                nameEdit.getText().toString().trim(), passwordEdit.getText().toString());
        // This is the only route by which onRegistered is reached, so without it the screen stays
        // open after registering.
        task.setListener(this);
        task.execute();
    }

    @Override
    public void onRegistered() {
        finish();
    }
}
