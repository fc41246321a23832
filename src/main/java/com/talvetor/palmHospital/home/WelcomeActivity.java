/*
 * Splash screen that shows the welcome layout and posts message 0 to WelcomeHandler two seconds
 * later, removing that message on destroy. showErrorDialog turns an exception into a message
 * dialog whose exit and retry buttons are handled by WelcomeExitListener and WelcomeRetryListener.
 */
package com.talvetor.palmHospital.home;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ExceptionUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.api.ServerApi;

public class WelcomeActivity extends BaseActivity {

    @Inject
    Application mApplication;
    @Inject
    ServerApi mStub;

    private Handler welcomeHandler = new WelcomeHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_welcome_activity);
        // Message 0 is the only code posted here, and it is the one onDestroy removes.
        welcomeHandler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    protected void onDestroy() {
        // A screen left within the two seconds starts no sub-hospital lookup.
        welcomeHandler.removeMessages(0);
        super.onDestroy();
    }

    public void showErrorDialog(Exception exception) {
        // ExceptionUtil turns the exception into the text the dialog shows.
        String msg = ExceptionUtil.getErrorMessage(exception);
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.tishi))
                .setMessage(msg)
                .setNegativeButton(R.string.exit,
                        new WelcomeExitListener(this))
                .setPositiveButton(R.string.retry,
                        new WelcomeRetryListener(this)).create().show();
    }
}
