/*
 * Fetches a list of JiuZhenKaEntity records for one patient, sending a timestamp along with the
 * patient id, and hands the List to the TaskCallback. The constructor stores both values and only
 * doRequest reads them; success flows through deliver to the base onSuccess.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.JiuZhenKaEntity;
import com.talvetor.server.exception.OperationFailedException;

import java.util.List;

import org.json.JSONException;

public class GetJiuZhenKaTask extends BaseAsyncTask<List<JiuZhenKaEntity>> {

    @Inject
    ServerApi mStub;

    private String patientId;
    /**
     * A primitive long, so it has no null case; it goes to the server unchanged.
     */
    private long timestamp;

    @Override
    public List<JiuZhenKaEntity> call() throws OperationFailedException,
            JSONException {
        return doRequest();
    }

    @Override
    protected void onSuccess(List<JiuZhenKaEntity> t) throws NameNotFoundException {
        deliver(t);
    }

    public GetJiuZhenKaTask(Activity context, String patientId,
            long timestamp, TaskCallback<List<JiuZhenKaEntity>> callback) {
        super(context);
        this.patientId = patientId;
        this.timestamp = timestamp;
        setCallback(callback);
    }

    public List<JiuZhenKaEntity> doRequest() throws OperationFailedException,
    JSONException {
        return mStub.getJiuZhenKa(patientId, timestamp);
    }

    /**
     * Override this rather than onSuccess to add handling; the super call keeps the base
     * behaviour.
     */
    protected void deliver(List<JiuZhenKaEntity> t) throws NameNotFoundException {
        super.onSuccess(t);
    }

    @Override
    protected void onException(Exception exception) {
        super.onException(exception);
    }

}
