/*
 * Fetches the detail record for one department and delivers it to a ResultCallback from the common
 * base package. The department id is the only value the request uses; call runs doRequest, and
 * success passes through deliver to the base onSuccess.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.DepartmentDetailEntity;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class GetDepartmentDetailTask extends
        BaseAsyncTask<DepartmentDetailEntity> {
    @Inject
    protected ServerApi mStub;

    /**
     * Protected so subclasses can read the id; the constructor sets it once.
     */
    protected String deptId;

    @Override
    public DepartmentDetailEntity call() throws OperationFailedException,
            JSONException {
        return doRequest();
    }

    @Override
    protected void onSuccess(DepartmentDetailEntity t) throws NameNotFoundException {
        deliver(t);
    }

    public GetDepartmentDetailTask(Activity context,
            boolean isPrepareForOrderNumber, String deptId, ResultCallback<DepartmentDetailEntity> callback) {
        super(context);
        this.deptId = deptId;
        setCallback(callback);
    }

    public DepartmentDetailEntity doRequest() throws OperationFailedException,
            JSONException {
        return mStub.getDepartmentDetail(deptId);
    }

    /**
     * Split out from onSuccess; overriding it lets a subclass act on the detail, and keeping the
     * super.onSuccess call preserves the base class's delivery.
     */
    protected void deliver(DepartmentDetailEntity t) throws NameNotFoundException{
        super.onSuccess(t);
    }

    @Override
    protected void onException(Exception exception) {
        super.onException(exception);
    }
}
