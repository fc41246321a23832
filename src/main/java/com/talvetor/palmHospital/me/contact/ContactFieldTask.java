package com.talvetor.palmHospital.me.contact;

import android.app.Activity;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.palmHospital.task.GetTokenTask;

/**
 * Fetches the id of a contact's selected clinic card (ServerApi.getToken with the contact id).
 */
public class ContactFieldTask extends GetTokenTask {

    public ContactFieldTask(Activity activity, String hospitalId, long contactId,
                            TaskCallback<String> callback) {
        super(activity, hospitalId, contactId, callback, false);
    }
}
