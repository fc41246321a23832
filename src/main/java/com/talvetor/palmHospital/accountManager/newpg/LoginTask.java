package com.talvetor.palmHospital.accountManager.newpg;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.PersonalInfo;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

/**
 * Signs in through ServerApi.bindAccount, which keeps the session, and keeps the user's personal
 * info in the application as RegisterTask does, then closes the screen. A failure shows the
 * server's message.
 */
class LoginTask extends BaseAsyncTask<PersonalInfo> {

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
    public PersonalInfo call() throws OperationFailedException, JSONException {
        mStub.bindAccount(account, password);
        return mStub.getPersonalInfo();
    }

    @Override
    protected void onSuccess(PersonalInfo result) throws NameNotFoundException {
        super.onSuccess(result);
        PalmHospitalApplication.getInstance().setPersonalInfo(result);
        getActivity().finish();
    }
}
