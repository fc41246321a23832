/*
 * Fetches order information for a hospital, patient and order, with an int type, and delivers the
 * OrderInfo to the callback. It has no onSuccess override, so success uses the base class path
 * directly.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.OrderInfo;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class GetOrderInfoTask extends BaseAsyncTask<OrderInfo> {

	@Inject
	protected ServerApi mStub;

	private String hospitalId;
	private String patientId;
	/**
	 * The constructor argument always replaces this empty default, and that argument may itself be
	 * null.
	 */
	private String orderId = "";
	private int type;

	@Override
	public OrderInfo call() throws OperationFailedException, JSONException {
		return doRequest();
	}

	public GetOrderInfoTask(Activity context, String hospitalId, String patientId, String orderId, int type, TaskCallback<OrderInfo> callback) {
		super(context);
        this.hospitalId = hospitalId;
        this.patientId = patientId;
        this.type = type;
        this.orderId = orderId;
        setCallback(callback);
	}

	public OrderInfo doRequest() throws OperationFailedException, JSONException {
		// The argument order differs from the field order: orderId comes second, before patientId.
		return mStub.getOrderInfo(hospitalId, orderId, patientId ,type);
	}

}
