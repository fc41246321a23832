package com.talvetor.palmHospital.home;

import android.content.DialogInterface;

class WelcomeRetryListener
  implements android.content.DialogInterface.OnClickListener
{

    final WelcomeActivity activity;

    WelcomeRetryListener(WelcomeActivity welcomeactivity)
    {
        activity = welcomeactivity;
    }

    /**
     * Retry goes straight to the single-hospital detail load rather than back through the
     * sub-hospital lookup.
     */
    public void onClick(DialogInterface dialoginterface, int i)
    {
        (new HospitalDetailTask2(activity, activity)).execute();
    }

}
