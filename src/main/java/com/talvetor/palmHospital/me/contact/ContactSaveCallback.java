package com.talvetor.palmHospital.me.contact;

/**
 * Told whether a contact was saved (ContactUpdateTask).
 */
interface ContactSaveCallback {
    void onSuccess();

    void onFailure(Exception e);
}
