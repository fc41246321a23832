/*
 * Submits an order entity to the server and hands the SubmitOrderResult to a callback kept in this
 * class's own field rather than registered with the base class. Success runs the base onSuccess
 * and then calls callback.onResult directly.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.OrderSubmitEntity;
import com.talvetor.server.entity.SubmitOrderResult;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class SubmitOrderCallbackTask extends
        BaseAsyncTask<SubmitOrderResult> {

    @Inject
    private ServerApi mStub;
    /**
     * Never passed to setCallback; only deliver reads it, so a null callback throws
     * NullPointerException there, after the base handling has run.
     */
    protected TaskCallback<SubmitOrderResult> callback;
    private OrderSubmitEntity order;

    @Override
    public SubmitOrderResult call() throws OperationFailedException,
            JSONException {
        return doRequest();
    }

    @Override
    public void onSuccess(SubmitOrderResult t) throws NameNotFoundException {
        deliver(t);
    }

    public SubmitOrderCallbackTask(Activity context, OrderSubmitEntity order, TaskCallback<SubmitOrderResult> callback) {
        super(context);
        this.order = order;
        this.callback = callback;
    }

    public SubmitOrderResult doRequest() throws OperationFailedException,
            JSONException {
        return mStub.submitOrder(order);
    }

    /**
     * Public, unlike deliver in the other tasks, so code outside the class can also trigger
     * delivery.
     */
    public void deliver(SubmitOrderResult t) throws NameNotFoundException {
        super.onSuccess(t);
        callback.onResult(t);
    }
}
