/*
 * Saves one new contact through the injected ServerApi and reports the new id. call returns the
 * Long from saveContact, and onSuccess casts it back. The base class handles the result first and
 * the callback second, and exceptions take the same path to onFailure.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class AddContactTask extends BaseAsyncTask {
    /**
     * Set by injection, not by the constructor, and it must be set before call runs.
     */
    @Inject
    private ServerApi mStub;
    private ContactEntity contact;
    private AddContactCallback callback;


    public AddContactTask(Activity activity,
                          ContactEntity contact, AddContactCallback callback) {
        super(activity);

        this.contact = contact;
        this.callback = callback;
    }

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return addContact();

    }

    public Long addContact() throws OperationFailedException, JSONException {
        return mStub.saveContact(contact);
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        // The cast holds because call only returns addContact's Long.
        notifySuccess((Long) result);
    }

    protected void notifySuccess(Long id) throws PackageManager.NameNotFoundException {
        super.onSuccess(id);
        // A null callback is allowed; the base class still gets the result.
        if (null != callback) {
            callback.onSuccess(id);
        }
    }

    @Override
    protected void onException(Exception e) {
        // Base handling runs before the callback, in the same order as on success.
        super.onException(e);
        if (callback != null) {
            callback.onFailure(e);
        }
    }
}
