/*
 * Sends a key and an int value to the server through updateSetting and reports completion to the
 * callback with a null result. It makes the same request as GetVerifyCodeTask but uses the base
 * callback instead of a listener and sets no progress text.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class SendVerifyCodeTask extends BaseAsyncTask<String> {

	@Inject
	protected ServerApi mStub;

	private String key;
	private int value;

	@Override
	public String call() throws OperationFailedException, JSONException {
		return doRequest();
	}

	public SendVerifyCodeTask(Activity context, String key, int value, TaskCallback<String> callback) {
		super(context);
		this.key = key;
		this.value = value;
		setCallback(callback);
	}

	public String doRequest() throws OperationFailedException, JSONException {
		mStub.updateSetting(key, value);
		return null;
	}

}
