package com.talvetor.palmHospital.home;

import android.content.DialogInterface;

/**
 * Dialog click handler that closes the welcome screen. It ignores which button was pressed.
 */
class WelcomeExitListener
  implements android.content.DialogInterface.OnClickListener
{

    final WelcomeActivity activity;

    WelcomeExitListener(WelcomeActivity welcomeactivity)
    {
        activity = welcomeactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.finish();
    }

}
