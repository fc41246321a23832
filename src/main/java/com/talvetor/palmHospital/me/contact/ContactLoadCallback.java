/*
 * Puts the loaded contact on UpdateContactActivity before calling fillForm and then loadData, so
 * both run with it set; a failed load does nothing.
 */
package com.talvetor.palmHospital.me.contact;

import com.talvetor.server.entity.ContactEntity;

class ContactLoadCallback implements ContactEntityCallback {
    final UpdateContactActivity activity;

    ContactLoadCallback(
            UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ContactEntity contact) {
        activity.contact = contact;
        activity.fillForm();
        activity.loadData();
    }

    @Override
    public void onFailure(Exception e) {
    }
}
