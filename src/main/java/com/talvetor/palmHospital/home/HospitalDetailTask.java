/*
 * Background load of the hospital detail. After a fixed 350 ms pause it asks the activity's
 * ServerApi for the detail; then, on the UI thread, it stores the result in the application object
 * and calls afterHospitalDetailLoad. The exception path also calls afterHospitalDetailLoad, so
 * whatever the activity set up in beforeHospitalDetailLoad ends on both outcomes.
 */
package com.talvetor.palmHospital.home;

import android.app.Activity;

import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.server.entity.HospitalDetailEntity;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

import roboguice.util.RoboAsyncTask;

class HospitalDetailTask extends RoboAsyncTask {
    final HomeActivity activity;

    protected HospitalDetailTask(HomeActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public Object call() throws OperationFailedException,
            InterruptedException, JSONException {
        return fetchHospitalDetail();
    }

    public HospitalDetailEntity fetchHospitalDetail() throws OperationFailedException,
            InterruptedException, JSONException {
        Thread.sleep(350);
        return activity.mStub.getHospitalDetail();
    }

    @Override
    protected void onSuccess(Object result) throws Exception {
        // The cast holds because call returns the result of fetchHospitalDetail.
        applyDetail((HospitalDetailEntity) result);
    }

    protected void applyDetail(HospitalDetailEntity detail) throws Exception {
        super.onSuccess(detail);
        ((PalmHospitalApplication) activity.mApplication).setHospitalDetail(detail);
        activity.afterHospitalDetailLoad();
    }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
        activity.afterHospitalDetailLoad();
    }
}
