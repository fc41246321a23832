/*
 * Asks the server, through queryJiuZhenKa with the given token and patient id, for a clinic card
 * list on the task's background path, and delivers that list to the ResultCallback set in the
 * constructor.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.JiuZhenKaEntity;
import com.talvetor.server.exception.OperationFailedException;

import java.util.List;

import org.json.JSONException;

/**
 * Drops a patient's old clinic cards at the server and delivers the cards synced anew
 * (ServerApi.queryJiuZhenKa).
 */
public class DeleteClinicCardTask extends BaseAsyncTask<List<JiuZhenKaEntity>> {

    /**
     * Package-private and filled by Guice injection, which must happen before call runs.
     */
    @Inject
    ServerApi mStub;
    private final String token;
    private final long patientId;

    public DeleteClinicCardTask(Activity context, String token, long patientId,
            ResultCallback<List<JiuZhenKaEntity>> callback) {
        super(context);
        this.token = token;
        this.patientId = patientId;
        setCallback(callback);
    }

    @Override
    public List<JiuZhenKaEntity> call() throws OperationFailedException, JSONException {
        // Returns the server's list as is; a failure leaves through the declared exceptions
        // instead of returning.
        return mStub.queryJiuZhenKa(token, patientId);
    }
}
