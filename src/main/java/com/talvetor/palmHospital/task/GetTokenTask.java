/*
 * Requests a token string for a user and a timestamp and returns it through the callback. The
 * timestamp is held as a boxed Long and unboxed only when the request is made.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class GetTokenTask extends BaseAsyncTask<String> {

	@Inject
	protected ServerApi mStub;


	private String userId;
	private Long timestamp;

	@Override
	public String call() throws OperationFailedException, JSONException {
		return doRequest();
	}

	public GetTokenTask(Activity context, String userId, Long timestamp, TaskCallback<String> callback,boolean b) {
		super(context);
        this.userId = userId;
        this.timestamp = timestamp;
		setCallback(callback);
	}

	public String doRequest() throws OperationFailedException, JSONException {
		// A null timestamp throws NullPointerException here at longValue, before any request is
		// sent.
		return mStub.getToken(userId,timestamp.longValue());
	}

}
