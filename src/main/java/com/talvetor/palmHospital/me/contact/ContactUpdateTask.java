/*
 * Sends a partial contact to ServerApi.updateContact and reports only success or failure to a
 * ContactSaveCallback. The result is always null, so callers learn nothing beyond whether the
 * update threw.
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

public class ContactUpdateTask extends BaseAsyncTask {
    @Inject
    private ServerApi mStub;
    private ContactEntity contact;
    private ContactSaveCallback callback;


    public ContactUpdateTask(Activity activity,
                             ContactEntity contact, ContactSaveCallback callback) {
        super(activity);

        this.contact = contact;
        this.callback = callback;
    }

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return saveContact();

    }

    public String saveContact() throws OperationFailedException, JSONException {
        // The second argument is passed as null, and the call's return value, if any, is not kept.
        mStub.updateContact(contact, null);
        return null;
    }

    @Override
    protected void onSuccess(Object result) throws PackageManager.NameNotFoundException {
        // result is always null here, so the cast cannot fail.
        notifySuccess((String) result);
    }

    protected void notifySuccess(String id) throws PackageManager.NameNotFoundException {
        super.onSuccess(id);
        if (null != callback) {
            // The id is not forwarded; the callback gets only the fact of success.
            callback.onSuccess();
        }
    }

    @Override
    protected void onException(Exception e) {
        super.onException(e);
        // Base handling runs first and the callback second, in the same order as the success path.
        if (callback != null) {
            callback.onFailure(e);
        }
    }
}
