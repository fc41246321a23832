/*
 * Deletes a contact on the background path. It sends the server a ContactEntity that carries only
 * the id, and then delivers true to the callback set in the constructor.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

/**
 * Deletes a contact by its id (ServerApi.deleteContact) and delivers true; StandbyContactCallback
 * then makes the standby contact the default where needed.
 */
public class StandbyContactTask extends BaseAsyncTask<Boolean> {
    /**
     * Injected by Guice before call can reach the server.
     */
    @Inject
    private ServerApi mStub;
    private final String contactId;

    public StandbyContactTask(Activity activity, String contactId, TaskCallback<Boolean> callback) {
        super(activity);
        this.contactId = contactId;
        setCallback(callback);
    }

    @Override
    public Boolean call() throws OperationFailedException, JSONException {
        // Only the id is set, so deleteContact gets a contact with every other field empty.
        ContactEntity contact = new ContactEntity();
        contact.setId(contactId);
        mStub.deleteContact(contact);
        // True is reached only when deleteContact returns without throwing. A failure leaves
        // through the declared exceptions instead, so the callback never sees false from this
        // method.
        return true;
    }
}
