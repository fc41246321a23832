/*
 * Runs one server lookup for a single contact on the task's background path and hands the
 * resulting ContactEntity to the ContactEntityCallback set in the constructor. The id is kept as a
 * string and is passed on unchanged.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

/**
 * Loads one contact by its id (ServerApi.getContact).
 */
public class ContactLoadTask extends BaseAsyncTask<ContactEntity> {
    /**
     * Filled by Guice field injection, so the field must be injected before call runs.
     */
    @Inject
    private ServerApi mStub;
    private final String contactId;

    public ContactLoadTask(Activity activity, String contactId, ContactEntityCallback callback) {
        super(activity);
        this.contactId = contactId;
        setCallback(callback);
    }

    @Override
    public ContactEntity call() throws OperationFailedException, JSONException {
        // An OperationFailedException or JSONException from the lookup leaves call without a
        // result, and the contact never reaches the callback.
        return mStub.getContact(contactId);
    }
}
