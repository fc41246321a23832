/*
 * Handles the no button of the phone sync prompt. It closes the dialog and finishes the activity,
 * which returns the result 18 that PhoneUpdateListener already set.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.DialogInterface;

class PhoneSyncCancelListener implements DialogInterface.OnClickListener {

    final PhoneUpdateListener listener;

    PhoneSyncCancelListener(PhoneUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        listener.fragment.getActivity().finish();
    }

}
