/*
 * Asks the server for a queue number for one visit and delivers the Integer to the callback. The
 * constructor sets the visit id once; call runs doRequest, and success passes through deliver to
 * the base onSuccess.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class GetQueueNumberTask extends BaseAsyncTask<Integer> {

    @Inject
    protected ServerApi mStub;


    private String visitId;

    @Override
    public Integer call() throws OperationFailedException, JSONException {
        return doRequest();
    }

    @Override
    protected void onSuccess(Integer t) throws NameNotFoundException {
        deliver(t);
    }

    public GetQueueNumberTask(Activity context, String visitId, TaskCallback<Integer> callback) {
        super(context);
        this.visitId = visitId;
        setCallback(callback);
    }

    /**
     * The result is a boxed Integer, so a null from getQueueNumber passes on as null; only
     * unboxing it into an int would fail.
     */
    public Integer doRequest() throws OperationFailedException, JSONException {
        return mStub.getQueueNumber(visitId);
    }

    protected void deliver(Integer t) throws NameNotFoundException {
        super.onSuccess(t);
    }

    @Override
    protected void onException(Exception exception) {
        super.onException(exception);
    }

}
