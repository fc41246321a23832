/*
 * Fetches one appointment order by id and delivers it to the callback. call delegates to
 * doRequest, and onSuccess forwards through deliver to the base class, which leaves one point a
 * subclass can override.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.AppointmentOrder;
import com.talvetor.server.exception.OperationFailedException;

import java.text.ParseException;

import org.json.JSONException;

public class GetAppointmentOrderTask extends
        BaseAsyncTask<AppointmentOrder> {

    @Inject
    ServerApi mStub;

    private String orderId;

    /**
     * ParseException is declared because getAppointmentOrder declares it; no parsing happens in
     * this class.
     */
    @Override
    public AppointmentOrder call() throws OperationFailedException,
            ParseException, JSONException {
        return doRequest();
    }

    @Override
    protected void onSuccess(AppointmentOrder t) throws NameNotFoundException {
        deliver(t);
    }

    public GetAppointmentOrderTask(Activity context, String orderId, TaskCallback<AppointmentOrder> callback) {
        super(context);
        this.orderId = orderId;
        setCallback(callback);
    }

    public AppointmentOrder doRequest() throws OperationFailedException,
    ParseException, JSONException {
        return mStub.getAppointmentOrder(orderId);
    }

    /**
     * Split out from onSuccess so an override can change what happens with the order, while still
     * calling the base handling first.
     */
    protected void deliver(AppointmentOrder t) throws NameNotFoundException {
        super.onSuccess(t);
    }

    @Override
    protected void onException(Exception exception) {
        super.onException(exception);
    }

}
