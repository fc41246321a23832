/*
 * Handler that forwards every message, whatever its what or arguments, to
 * HomeActivity.onHandlerMessage on the thread whose looper it is bound to.
 */
package com.talvetor.palmHospital.home;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
    final HomeActivity activity;

    HomeHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.onHandlerMessage();
    }
}
