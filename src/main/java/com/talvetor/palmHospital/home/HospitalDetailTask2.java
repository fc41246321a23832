/*
 * Loads the single hospital's detail off the UI thread through the welcome activity's server API.
 * On success it records single-hospital mode and the detail in the application, then leaves the
 * welcome screen. On the first launch, judged by the is_first_open flag in the setting_infos
 * preferences, it goes to GuideActivity and clears the flag; later launches go to HomeActivity
 * with a custom transition. Failures go to the activity's showErrorDialog.
 */
package com.talvetor.palmHospital.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.server.entity.HospitalDetailEntity;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

import roboguice.util.RoboAsyncTask;

class HospitalDetailTask2 extends RoboAsyncTask
{

    /**
     * Source of mStub and mApplication, and the screen that is finished once navigation starts.
     */
    final WelcomeActivity activity;

    @Override
    public Object call()
            throws OperationFailedException, JSONException
    {

        return loadHospitalDetail();
    }

    @Override
    protected void onSuccess(Object result) throws Exception {
        showHospitalDetail((HospitalDetailEntity) result);
    }

    protected HospitalDetailTask2(WelcomeActivity activity, Activity context)
    {
        super(context);
        this.activity = activity;
    }

    public HospitalDetailEntity loadHospitalDetail()
            throws OperationFailedException, JSONException
    {
        return activity.mStub.getHospitalDetail();
    }


    protected void showHospitalDetail(HospitalDetailEntity hospital)
            throws Exception
    {
        super.onSuccess(hospital);
        ((PalmHospitalApplication)activity.mApplication).setMultiHospital(false);
        ((PalmHospitalApplication)activity.mApplication).setHospitalDetail(hospital);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("setting_infos", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("is_first_open", true)) {
            // commit writes the flag synchronously, so it is on disk before the guide opens.
            sharedPreferences.edit().putBoolean("is_first_open", false).commit();
            Intent intent = new Intent(activity, GuideActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity,HomeActivity.class);
            activity.startActivity(intent);
            // Must follow startActivity directly for the animation to apply to this transition.
            activity.overridePendingTransition(R.anim.home_in_anim, R.anim.welcome_finish_anim);
        }
        activity.finish();
    }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
        activity.showErrorDialog(e);
    }

}
