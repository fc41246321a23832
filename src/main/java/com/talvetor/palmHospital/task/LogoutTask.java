/*
 * Logs out one session on the server and reports completion to the callback; the result is always
 * null, because anything logout returns is ignored.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class LogoutTask extends BaseAsyncTask<String> {

	@Inject
	protected ServerApi mStub;
	private String sessionId;

	@Override
	public String call() throws OperationFailedException, JSONException {
		return doRequest();
	}

	public LogoutTask(Activity context, String sessionId, TaskCallback<String> callback) {
		super(context);
		this.sessionId = sessionId;
		setCallback(callback);
	}

	/**
	 * Returns null even on success, so a callback must take success itself as the signal, not the
	 * value.
	 */
	public String doRequest() throws OperationFailedException, JSONException {
		mStub.logout(sessionId);
		return null;
	}

}
