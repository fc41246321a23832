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
    protected void onSuccess(Object arg0) throws Exception {
        applyDetail((HospitalDetailEntity) arg0);
    }

    protected void applyDetail(HospitalDetailEntity arg0) throws Exception {
        super.onSuccess(arg0);
        ((PalmHospitalApplication) activity.mApplication).setHospitalDetail(arg0);
        activity.afterHospitalDetailLoad();
    }

    @Override
    protected void onException(Exception arg0) {
        super.onException(arg0);
        activity.afterHospitalDetailLoad();
    }
}
