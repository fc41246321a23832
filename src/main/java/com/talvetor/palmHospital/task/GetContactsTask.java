/*
 * Loads the contact list from the server with no arguments and hands the List to the callback
 * given at construction. There is no onSuccess override, so the result takes the base class's
 * default success path.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.exception.OperationFailedException;

import java.util.List;

import org.json.JSONException;

public class GetContactsTask extends BaseAsyncTask<List<ContactEntity>> {

    @Inject
    protected ServerApi mStub;

    @Override
    public List<ContactEntity> call() throws OperationFailedException,
            JSONException {
        return doRequest();
    }

    public GetContactsTask(Activity context, TaskCallback<List<ContactEntity>> callback) {
        super(context);
        setCallback(callback);
    }

    /**
     * Returns whatever getContacts returns, with no copying or filtering here.
     */
    public List<ContactEntity> doRequest() throws OperationFailedException,
            JSONException {
        return mStub.getContacts();
    }

}
