/*
 * Submits a comment's content for a target and user to the server, then on success shows a toast
 * and tells an optional listener. call always returns null, so the type parameter E carries no
 * data; the success path runs the base onSuccess first, then the toast, then the listener.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.exception.OperationFailedException;
import com.talvetor.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class SubmitCommentTask<E> extends BaseAsyncTask<E> {

	@Inject
	private ServerApi mServerStub;
	private String content;
	private String targetId;
	private String userId;
	private OnSubmitListener listener;

	public SubmitCommentTask(Activity context, String content, String targetId, String userId) {
		super(context);
		this.content = "";
		this.targetId = "";
		this.userId = "";
		this.listener = null;
		this.content = content;
		this.targetId = targetId;
		this.userId = userId;

	}

	public void setListener(OnSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public E call() throws OperationFailedException, UnsupportedEncodingException,
			JSONException {
		// Arguments go as target, user, content, unlike the constructor's order of content,
		// target, user.
		mServerStub.submitComment(targetId, userId, content);
		return null;
	}

	@Override
	protected void onSuccess(E t) throws NameNotFoundException {
		super.onSuccess(t);
		ToastUtil.show(getActivity(), R.string.tasks_comment_success);
		if(listener != null)
		{
			listener.onSubmitted();
		}
	}

}
