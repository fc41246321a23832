/*
 * Submits one feedback form in the background. call() sends the phone, email and content through
 * the injected ServerApi and returns null. onSuccess forwards to onSubmitSuccess, which runs the
 * base success handling, shows a sent toast and finishes the FeedbackActivity that created the
 * task.
 */
package com.talvetor.palmHospital.me.setting;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.exception.OperationFailedException;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

class FeedbackSubmitTask extends BaseAsyncTask<String> {
    /**
     * Field-injected; nothing in this class assigns it, so it must be filled before call() runs.
     */
    @Inject
    private ServerApi mStub;
    private String content;
    private String phone;
    private String email;
    final FeedbackActivity feedbackActivity;


    protected FeedbackSubmitTask(FeedbackActivity feedbackActivity,
                                 Activity activity, String content, String phone, String email) {
        super(activity);
        this.feedbackActivity = feedbackActivity;
        this.content = content;
        this.phone = phone;
        this.email = email;
    }

    public String call() throws OperationFailedException, UnsupportedEncodingException, JSONException {
        return submitFeedback();
    }

    public String submitFeedback() throws OperationFailedException,
            UnsupportedEncodingException, JSONException {
        mStub.sendFeedback(phone + " " + email, content, null);
        return null;
    }

    @Override
    protected void onSuccess(String result) throws PackageManager.NameNotFoundException {
        onSubmitSuccess(result);
    }

    protected void onSubmitSuccess(String result) throws PackageManager.NameNotFoundException {
        // Base success handling runs before the toast and before finish() closes the form.
        super.onSuccess(result);
        String message = feedbackActivity.getResources().getString(
                R.string.person_center_back_send_succeed);
        ToastUtil.show(getActivity(), message);
        feedbackActivity.finish();
    }
}
