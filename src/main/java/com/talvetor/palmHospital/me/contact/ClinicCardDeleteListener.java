package com.talvetor.palmHospital.me.contact;

/**
 * The confirm button of the delete dialog: dismisses it and deletes the contact.
 */
class ClinicCardDeleteListener extends RetryDialogListener {

    ClinicCardDeleteListener(UpdateContactActivity activity) {
        super(activity);
    }
}
