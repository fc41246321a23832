/*
 * Wraps a RoboAsyncTask for an activity. onPreExecute opens a ProgressDialog unless showProgress
 * was turned off or the activity is finishing. onSuccess and onException pass the outcome to the
 * ResultCallback, and onFinally dismisses the dialog. With no callback, a failure is shown as a
 * toast of ExceptionUtil's message and a success is dropped. showProgress and setCancelable are
 * read in onPreExecute, so they only count when set before execute; setProgressMessage also
 * updates a dialog already showing.
 */
package com.talvetor.common.baseclass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager.NameNotFoundException;

import com.talvetor.common.util.ExceptionUtil;
import com.talvetor.common.util.ToastUtil;

import roboguice.util.RoboAsyncTask;

/**
 * A RoboAsyncTask run for an activity: shows a progress dialog while it runs, hands the result to
 * its callback, and shows the error when no callback takes it.
 */
public abstract class BaseAsyncTask<T> extends RoboAsyncTask<T> {
    private final Activity activity;
    private ResultCallback<T> callback;
    private boolean showProgress = true;
    private boolean cancelable = true;
    private String progressMessage;
    /**
     * This stays null when onPreExecute showed no dialog; onFinally checks for that.
     */
    private ProgressDialog progressDialog;

    protected BaseAsyncTask(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setCallback(ResultCallback<T> callback) {
        this.callback = callback;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setProgressMessage(String message) {
        progressMessage = message;
        if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    /**
     * This returns the task so the call can be chained before execute.
     */
    public BaseAsyncTask<T> showProgress(boolean show) {
        showProgress = show;
        return this;
    }

    public BaseAsyncTask<T> setShowProgress(boolean show) {
        return showProgress(show);
    }

    @Override
    public void onPreExecute() {
        if (showProgress && !activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(cancelable);
            progressDialog.setMessage(progressMessage);
            progressDialog.show();
        }
    }

    @Override
    protected void onSuccess(T t) throws NameNotFoundException {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }

    @Override
    protected void onException(Exception e) {
        // A callback takes over all error reporting; the toast appears only when none is set.
        if (callback != null) {
            callback.onFailure(e);
        } else {
            ToastUtil.show(activity, ExceptionUtil.getErrorMessage(e));
        }
    }

    @Override
    protected void onFinally() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
