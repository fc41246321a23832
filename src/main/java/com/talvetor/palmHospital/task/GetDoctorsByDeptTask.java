/*
 * Lists the doctors of one department by calling getDoctorsByDept with the id given at
 * construction and delivering the List to a ResultCallback. onSuccess routes through deliver, so
 * the step before the base class's handling can be overridden, and onException only defers to the
 * base class.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.DoctorDeptId;
import com.talvetor.server.exception.OperationFailedException;

import java.util.List;

import org.json.JSONException;

public class GetDoctorsByDeptTask extends
BaseAsyncTask<List<DoctorDeptId>> {

    @Inject
    private ServerApi mStub;

    /**
     * Set only in the constructor and sent as the sole request argument.
     */
    private String deptId;

    @Override
    public List<DoctorDeptId> call() throws OperationFailedException,
            JSONException {
        return doRequest();
    }

    @Override
    protected void onSuccess(List<DoctorDeptId> t) throws NameNotFoundException {
        deliver(t);
    }

    public GetDoctorsByDeptTask(Activity context, String deptId,
            ResultCallback<List<DoctorDeptId>> callback) {
        super(context);
        this.deptId = deptId;
        setCallback(callback);
    }

    /**
     * Returns the stub's list without copying, checking or sorting it.
     */
    public List<DoctorDeptId> doRequest() throws OperationFailedException,
    JSONException {
        return mStub.getDoctorsByDept(deptId);
    }

    protected void deliver(List<DoctorDeptId> t) throws NameNotFoundException {
        super.onSuccess(t);
    }

    @Override
    protected void onException(Exception exception) {
        super.onException(exception);
    }
}
