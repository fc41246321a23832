/*
 * Requests the image list for one department and passes it to the ResultCallback supplied at
 * construction. call hands off to doRequest for the server call, and onSuccess hands off to
 * deliver and then to the base onSuccess; onException adds nothing to the base handling.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.DeptImgsEntity;
import com.talvetor.server.exception.OperationFailedException;

import java.util.List;

import org.json.JSONException;

public class GetDeptImagesTask extends
        BaseAsyncTask<List<DeptImgsEntity>> {

    /**
     * Private and never assigned in this class, so only field injection fills it, and a subclass
     * cannot reach or replace it.
     */
    @Inject
    private ServerApi mStub;
    private String deptId;

    @Override
    public List<DeptImgsEntity> call() throws OperationFailedException,
            JSONException {
        return doRequest();
    }

    @Override
    protected void onSuccess(List<DeptImgsEntity> t) throws NameNotFoundException {
        deliver(t);
    }

    public GetDeptImagesTask(Activity context, String deptId, ResultCallback<List<DeptImgsEntity>> callback) {
        super(context);
        this.deptId = deptId;
        setCallback(callback);
    }

    public List<DeptImgsEntity> doRequest() throws OperationFailedException,
            JSONException {
        return mStub.getDeptImages(deptId);
    }

    protected void deliver(List<DeptImgsEntity> t) throws NameNotFoundException {
        super.onSuccess(t);
    }

    @Override
    protected void onException(Exception exception) {
        super.onException(exception);
    }
}
