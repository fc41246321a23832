/*
 * Submits an order for a patient together with device information and delivers the
 * SubmitOrderResult through the callback registered with the base class. It has no onSuccess
 * override.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.common.util.DeviceUtil;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.OrderSubmitEntity;
import com.talvetor.server.entity.SubmitOrderResult;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class SubmitOrderTask extends
        BaseAsyncTask<SubmitOrderResult> {

    @Inject
    private ServerApi mStub;
    /**
     * Held as given; the task neither copies nor alters it.
     */
    private OrderSubmitEntity order;

    @Override
    public SubmitOrderResult call() throws OperationFailedException,
            JSONException {
        return doRequest();
    }

    public SubmitOrderTask(Activity context, OrderSubmitEntity order,
            TaskCallback<SubmitOrderResult> callback) {
        super(context);
        this.order = order;
        setCallback(callback);
    }

    public SubmitOrderResult doRequest() throws OperationFailedException,
    JSONException {
        // Device info is read from getContext when the request runs, not at construction, so it
        // reflects the device at call time.
        return mStub.submitOrderForPatient(this.order, DeviceUtil.getDeviceInfo(getContext()));
    }

}
