/*
 * Fetches the current user's personal info. call asks the injected ServerApi for it, and the base
 * task passes the result to the PersonalInfoCallback given to the constructor.
 */
package com.talvetor.palmHospital.me;

import android.app.Activity;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.PersonalInfo;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

/**
 * Loads the signed-in user's personal info from the server.
 */
public class PersonalInfoLoadTask extends BaseAsyncTask<PersonalInfo> {

    @Inject
    private ServerApi mStub;

    public PersonalInfoLoadTask(Activity activity, PersonalInfoCallback callback) {
        super(activity);
        setCallback(callback);
    }

    /**
     * Server and JSON failures leave call as the declared exceptions.
     */
    @Override
    public PersonalInfo call() throws OperationFailedException, JSONException {
        return mStub.getPersonalInfo();
    }
}
