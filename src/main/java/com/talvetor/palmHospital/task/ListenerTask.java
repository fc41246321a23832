/*
 * call returns null without any request, so on success the base handling runs and then an optional
 * ResultListener receives null.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class ListenerTask<E> extends BaseAsyncTask<E> {

	@Inject
	private ServerApi mStub;
	private String title = "";
	private String message = "";
	private ResultListener<E> listener;

	public ListenerTask(Activity context) {
		super(context);
	}

	/**
	 * Can be left unset, because onSuccess skips the listener when it is null; it must be set
	 * before the task finishes, since only onSuccess reads the field.
	 */
	public void setListener(ResultListener<E> listener) {
		this.listener = listener;
	}

	@Override
	public E call() throws OperationFailedException, JSONException {
		return null;
	}

	@Override
	protected void onSuccess(E t) throws NameNotFoundException {
		super.onSuccess(t);
		if (listener != null) {
			listener.onResult(t);
		}
	}

}
