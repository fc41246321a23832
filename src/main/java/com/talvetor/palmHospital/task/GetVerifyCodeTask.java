/*
 * Sends one key and int value to the server through updateSetting, shows a progress message while
 * running, and then notifies an optional listener. call always returns null, so the listener's
 * onResult always receives null and serves only as a completion signal. Its ResultCallback is this
 * package's interface, since no other one is imported.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class GetVerifyCodeTask<E> extends BaseAsyncTask<E> {

	@Inject
	protected ServerApi mStub;

	private String key;
	private int value;
	private ResultCallback<E> listener;
	private Context context;

	public GetVerifyCodeTask(Activity activity, String key, int value) {
		super(activity);
		this.key = "";
		this.value = 0;
		setCancelable(false);
		context = activity;
		this.key = key;
		this.value = value;
	}

	public void setListener(ResultCallback<E> listener) {
		this.listener = listener;
	}

	/**
	 * Calls the base first, then sets the progress text from a string resource, read through the
	 * stored activity.
	 */
	@Override
	public void onPreExecute() {
		super.onPreExecute();
		setProgressMessage(context.getString(R.string.tasks_getting_code));
	}

	@Override
	public E call() throws OperationFailedException, JSONException {
		mStub.updateSetting(key, value);
		return null;
	}

	/**
	 * Passes the result on to the listener, if one is set.
	 * 
	 * @param t
	 * @throws NameNotFoundException
	 */
	@Override
	public void onSuccess(E t) throws NameNotFoundException {
		super.onSuccess(t);
		if (listener != null)
			listener.onResult(t);
	}

}
