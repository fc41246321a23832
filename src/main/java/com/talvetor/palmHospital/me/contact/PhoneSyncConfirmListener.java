/*
 * Handles the yes button of the phone sync prompt by asking the fragment to send a verification
 * code. Exceptions thrown directly by that call are printed and shown as a toast with the message
 * given at construction.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.DialogInterface;

import com.talvetor.common.util.ToastUtil;

class PhoneSyncConfirmListener implements DialogInterface.OnClickListener {

    final PhoneUpdateListener listener;
    private final String message;

    PhoneSyncConfirmListener(PhoneUpdateListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            listener.fragment.requestVerifyCode();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(listener.fragment.getActivity(), message);
        }
    }

}
