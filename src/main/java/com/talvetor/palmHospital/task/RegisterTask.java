/*
 * Binds an account and password on the server and then fetches personal info in the same call. On
 * success it stores the info in the application, shows a success toast and tells an optional
 * listener. The two server calls run in order, so the info request happens only after binding
 * returned without throwing.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.PersonalInfo;
import com.talvetor.server.exception.OperationFailedException;
import com.talvetor.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

/**
 * Runs two server calls in order and stores the fetched personal info in the application on
 * success. bindAccount registers an account that the server does not know yet.
 */
public class RegisterTask extends BaseAsyncTask<PersonalInfo> {

    @Inject
    private ServerApi mServerStub;
    private String account;
    private String name;
    private String password;
    private OnRegisterListener listener;
    /**
     * Cast to PalmHospitalApplication in deliver, so the injected Application must be that type or
     * the cast throws ClassCastException.
     */
    @Inject
    private Application mApplication;

    public RegisterTask(Activity context, String account, String name,
            String password) {
        super(context);
        this.account = "";
        this.name = "";
        this.password = "";
        this.listener = null;
        this.account = account;
        this.name = name;
        this.password = password;

    }

    public void setListener(OnRegisterListener listener) {
        this.listener = listener;
    }

    @Override
    public PersonalInfo call() throws OperationFailedException, UnsupportedEncodingException, JSONException {
        return doRequest();
    }

    /**
     * If bindAccount throws, getPersonalInfo is never called and no info is stored.
     */
    public PersonalInfo doRequest() throws OperationFailedException, UnsupportedEncodingException, JSONException {
        mServerStub.bindAccount(account, password);
        return mServerStub.getPersonalInfo();
    }

    @Override
    protected void onSuccess(PersonalInfo t) throws NameNotFoundException {
        deliver(t);
    }

    /**
     * Runs the base success first, then saves the info, then shows the toast, then calls the
     * listener, so the listener can read the saved info from the application.
     */
    protected void deliver(PersonalInfo t) throws NameNotFoundException {
        super.onSuccess(t);
        PalmHospitalApplication app = (PalmHospitalApplication) mApplication;
        app.setPersonalInfo(t);
        ToastUtil.show(getActivity(), R.string.tasks_register_success);
        if (listener != null) {
            listener.onRegistered();
        }
    }

}
