/*
 * On any message, whatever its what or data, sets the activity's server host from the
 * hospital_header_id string and then starts SubHospitalsTask, so the host is set before the first
 * request.
 */
package com.talvetor.palmHospital.home;

import android.os.Handler;
import android.os.Message;

import com.talvetor.palm.shanghaidongfang.R;

class WelcomeHandler extends Handler
{
  final WelcomeActivity activity;

  WelcomeHandler(WelcomeActivity welcomeActivity)
  {
    this.activity = welcomeActivity;
  }

  @Override
  public void handleMessage(Message message)
  {
    activity.mStub.setServerHost(activity.getString(R.string.hospital_header_id));
    (new SubHospitalsTask(activity, activity)).execute();
  }
}
