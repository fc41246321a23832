/*
 * Signs the user in. A tap on the login button checks that the trimmed account and the password
 * are not empty, and shows a toast for the first one missing. It then runs LoginTask, which
 * finishes this activity on success. Any other view routed to onClick closes the screen.
 */
package com.talvetor.palmHospital.accountManager.newpg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Sign-in screen: account and password, signed in through LoginTask; it closes once signed in.
 */
@ContentView(R.layout.account_login_activity)
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.account)
    private EditText accountEdit;
    @InjectView(R.id.password)
    private EditText passwordEdit;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * This returns the same intent as createIntent.
     */
    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.home_login);
        findViewById(R.id.login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.login) {
            finish();
            return;
        }
        String account = accountEdit.getText().toString().trim();
        // The account is trimmed but the password is not, so spaces in a password are kept.
        String password = passwordEdit.getText().toString();
        if (account.length() == 0) {
            ToastUtil.show(this, R.string.home_account_empty);
        } else if (password.length() == 0) {
            ToastUtil.show(this, R.string.home_password_empty);
        } else {
            // A failure is reported by BaseAsyncTask's toast, since no callback is set, and the
            // screen stays open.
            new LoginTask(this, account, password).execute();
        }
    }
}
