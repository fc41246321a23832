/*
 * After a 350 ms pause, fetches the sub-hospital list from the injected server API off the UI
 * thread. A non-empty result puts the application into multi-hospital mode and stores the list. It
 * then leaves the welcome screen for GuideActivity on first launch, clearing the is_first_open
 * flag, or for HomeActivity otherwise. A null or empty result falls back to HospitalDetailTask2 to
 * load a single hospital. Errors go to the activity's showErrorDialog.
 */
package com.talvetor.palmHospital.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.SubHospitalEntity;
import com.talvetor.server.exception.OperationFailedException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import roboguice.util.RoboAsyncTask;

public class SubHospitalsTask extends RoboAsyncTask
{

    /**
     * Injected server API that serves the sub-hospital request.
     */
    @Inject
    private ServerApi mStub;

    final WelcomeActivity activity;

  @Override
  public Object call()
          throws OperationFailedException, InterruptedException, JSONException
  {

    return loadSubHospitals();
  }

  @Override
  protected void onSuccess(Object result) throws Exception
  {
    showSubHospitals((ArrayList<SubHospitalEntity>)result);
  }

  protected SubHospitalsTask(WelcomeActivity activity, Activity context)
  {
    super(context);
    this.activity = activity;
  }

  public ArrayList<SubHospitalEntity> loadSubHospitals()
          throws OperationFailedException, InterruptedException, JSONException
  {
    Thread.sleep(350L);
    List<SubHospitalEntity> subHospitals = mStub.getSubHospitals();
    // The list from getSubHospitals must be an ArrayList at runtime, or this cast throws
    // ClassCastException.
    return (ArrayList)subHospitals;
  }


  protected void showSubHospitals(ArrayList<SubHospitalEntity> subHospitals)
    throws Exception
  {
    super.onSuccess(subHospitals);
    if ((subHospitals != null) && (subHospitals.size() > 0)) {
        ((PalmHospitalApplication)activity.mApplication).setMultiHospital(true);
        ((PalmHospitalApplication)activity.mApplication).setSubHospitals(subHospitals);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("setting_infos", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("is_first_open", true)) {
            sharedPreferences.edit().putBoolean("is_first_open", false).commit();
            Intent intent = new Intent(activity, GuideActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity,HomeActivity.class);
            activity.startActivity(intent);
        }
        // Finished only on this branch; in the fallback below, HospitalDetailTask2 finishes the
        // activity once it has navigated.
        activity.finish();
    } else {
        (new HospitalDetailTask2(activity, activity)).execute();
    }
  }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
        activity.showErrorDialog(e);
    }
}
