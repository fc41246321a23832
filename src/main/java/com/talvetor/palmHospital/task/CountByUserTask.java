/*
 * Asks the server for a count tied to one user since a given time and hands the Integer to the
 * callback passed to the constructor. call delegates to doRequest, and onSuccess routes the result
 * through deliver to the base class, so a subclass can override deliver to change delivery.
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

public class CountByUserTask extends BaseAsyncTask<Integer> {

    /**
     * Never assigned here; field injection fills it, so doRequest relies on the task having been
     * injected before it runs.
     */
    @Inject
    protected ServerApi mStub;

    private String userId;
    private long since;

    @Override
    public Integer call() throws OperationFailedException, JSONException {
        return doRequest();
    }

    @Override
    protected void onSuccess(Integer t) throws NameNotFoundException {
        deliver(t);
    }

    public CountByUserTask(Activity context, String userId, long since,
            TaskCallback<Integer> callback) {
        super(context);
        this.userId = userId;
        this.since = since;
        setCallback(callback);
    }

    public Integer doRequest() throws OperationFailedException, JSONException {
        return mStub.countByUser(userId, since);
    }

    protected void deliver(Integer t) throws NameNotFoundException {
        super.onSuccess(t);
    }

    @Override
    protected void onException(Exception exception) {
        super.onException(exception);
    }
}
