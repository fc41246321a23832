/*
 * Once sending a code succeeds, opens the verify screen for the number that was captured when the
 * code was requested. The returned string is ignored, and a failure does nothing.
 */
package com.talvetor.palmHospital.me.contact;

import com.talvetor.common.baseclass.TaskCallback;

class PhoneVerifyCallback implements TaskCallback<String> {
    final PhoneNumberEditFragment fragment;
    private final String phone;

    PhoneVerifyCallback(PhoneNumberEditFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(String s) {
        fragment.openVerify(phone);
    }

}
