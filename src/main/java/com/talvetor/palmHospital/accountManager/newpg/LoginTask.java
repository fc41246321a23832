package com.talvetor.palmHospital.accountManager.newpg;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

/**
 * Signs in through ServerApi.bindAccount, which keeps the session, then closes the screen; the
 * previous user's cached personal info is dropped. A failure shows the server's message.
 */
class LoginTask extends BaseAsyncTask<Void> {

    @Inject
    private ServerApi mStub;
    private final String account;
    private final String password;

    LoginTask(Activity activity, String account, String password) {
        super(activity);
        this.account = account;
        this.password = password;
    }

    @Override
    public Void call() throws OperationFailedException, JSONException {
        mStub.bindAccount(account, password);
        return null;
    }

    @Override
    protected void onSuccess(Void result) throws NameNotFoundException {
        super.onSuccess(result);
        PalmHospitalApplication.getInstance().getAccountCache().invalidate();
        getActivity().finish();
    }
}
