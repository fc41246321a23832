package com.talvetor.palmHospital.me.contact;

import com.talvetor.common.baseclass.TaskCallback;

/**
 * Stores the clinic id a task returns on the activity. A failure leaves selectedClinicId as it
 * was.
 */
class ContactFieldCallback implements TaskCallback<String> {

    final UpdateContactActivity activity;

    ContactFieldCallback(UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(String clinicId) {
        activity.selectedClinicId = clinicId;
    }

}
