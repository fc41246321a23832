/*
 * Dialog click handler that finishes the welcome activity, whichever button was pressed.
 */
package com.talvetor.palmHospital.home;

import android.content.DialogInterface;

class WelcomeExitListener
  implements android.content.DialogInterface.OnClickListener
{

    final WelcomeActivity activity;

    WelcomeExitListener(WelcomeActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // The dialog and the button index are both ignored.
        activity.finish();
    }

}
