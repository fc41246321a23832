/*
 * Dialog click handler that retries by starting a fresh HospitalDetailTask2, going straight to the
 * single-hospital load rather than the sub-hospital lookup.
 */
package com.talvetor.palmHospital.home;

import android.content.DialogInterface;

class WelcomeRetryListener
  implements android.content.DialogInterface.OnClickListener
{

    final WelcomeActivity activity;

    WelcomeRetryListener(WelcomeActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        (new HospitalDetailTask2(activity, activity)).execute();
    }

}
