/*
 * Gets a device id string from the server stub and delivers it to the callback. Unlike the other
 * tasks, call and doRequest declare no checked exceptions, which compiles only because getDeviceId
 * as called here throws none.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.server.api.ServerApi;

public class GetDeviceIdTask extends BaseAsyncTask<String> {

	@Inject
	protected ServerApi mStub;

	@Override
	public String call() {
		return doRequest();
	}

	@Override
	protected void onSuccess(String t) throws NameNotFoundException {
		deliver(t);
	}

	public GetDeviceIdTask(Activity context, ResultCallback<String> callback) {
		super(context);
        setCallback(callback);
	}

	public String doRequest() {
		return mStub.getDeviceId();
	}

	/**
	 * Hook between onSuccess and the base class; an override should keep the super call.
	 */
	protected void deliver(String t) throws NameNotFoundException {
		super.onSuccess(t);
	}

	@Override
	protected void onException(Exception exception) {
		super.onException(exception);
	}

}
