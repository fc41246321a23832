package com.talvetor.palmHospital.me;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.PersonalInfo;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

/**
 * Saves the changed fields of the personal info, with the verification code when the mobile
 * changes, then reloads the info and keeps it in the application for the other screens.
 */
public class SavePersonalInfoTask extends BaseAsyncTask<PersonalInfo> {

    @Inject
    private ServerApi mStub;
    private final PersonalInfo info;
    private final String code;

    public SavePersonalInfoTask(Activity activity, PersonalInfo info, String code,
                                ResultCallback<PersonalInfo> callback) {
        super(activity);
        this.info = info;
        this.code = code;
        setCallback(callback);
    }

    @Override
    public PersonalInfo call() throws OperationFailedException, JSONException {
        mStub.updatePersonalInfo(info, code);
        return mStub.getPersonalInfo();
    }

    @Override
    protected void onSuccess(PersonalInfo reloadedInfo) throws NameNotFoundException {
        PalmHospitalApplication.getInstance().setPersonalInfo(reloadedInfo);
        super.onSuccess(reloadedInfo);
    }
}
