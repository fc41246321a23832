/*
 * Timer task that ends the exit wait on HomeActivity: it clears waitingForExit and sets
 * exitTimerDone, running on the timer's thread.
 */
package com.talvetor.palmHospital.home;

import java.util.TimerTask;

class ResetFlagsTask extends TimerTask {
    final HomeActivity activity;

    ResetFlagsTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.waitingForExit = false;
        activity.exitTimerDone = true;
    }
}
