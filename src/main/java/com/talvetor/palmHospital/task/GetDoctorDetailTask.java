/*
 * Fetches one doctor's detail record by id and reports it to a TaskCallback. The constructor
 * stores the id once and doRequest reads it; success goes from onSuccess to deliver to the base
 * onSuccess, and failures pass through onException to the base class unchanged.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.DoctorDetailEntity;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class GetDoctorDetailTask extends BaseAsyncTask<DoctorDetailEntity> {

    /**
     * Package-private and never assigned here; field injection fills it, and classes in this
     * package can also reach it.
     */
    @Inject
    ServerApi mStub;

    private String doctorId;

    @Override
    public DoctorDetailEntity call() throws OperationFailedException,
            JSONException {
        return doRequest();
    }

    @Override
    protected void onSuccess(DoctorDetailEntity t) throws NameNotFoundException {
        deliver(t);
    }

    public GetDoctorDetailTask(Activity context, String doctorId,
            TaskCallback<DoctorDetailEntity> callback) {
        super(context);
        this.doctorId = doctorId;
        setCallback(callback);
    }

    public DoctorDetailEntity doRequest() throws OperationFailedException,
            JSONException {
        return mStub.getDoctorDetail(doctorId);
    }

    protected void deliver(DoctorDetailEntity t) throws NameNotFoundException {
        super.onSuccess(t);
    }

    @Override
    protected void onException(Exception exception) {
        super.onException(exception);
    }

}
