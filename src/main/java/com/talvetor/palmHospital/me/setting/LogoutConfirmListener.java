/*
 * Confirms logout from SettingFragment's dialog. It clears the server session, resets the XMPP
 * account, refreshes the account labels, replaces the stored PersonalInfo with an empty one and
 * returns to the home screen.
 */
package com.talvetor.palmHospital.me.setting;

import android.content.DialogInterface;

import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.palm.wuhantongji.xmpp.XmppManager;
import com.talvetor.server.entity.PersonalInfo;

class LogoutConfirmListener implements
        DialogInterface.OnClickListener {
    final SettingFragment fragment;
    private final String errorMessage;

    LogoutConfirmListener(SettingFragment fragment, String errorMessage) {
        this.fragment = fragment;
        this.errorMessage = errorMessage;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Steps run in order inside one try; a failure at any step skips the rest without undoing
        // earlier ones and shows the error message prepared by the fragment.
        try {
            fragment.mStub.clearSession();
            XmppManager.setAccount(fragment.getActivity(), 0, "");
            // Runs after clearSession so the account label reads the post-logout account name.
            fragment.refreshAccountInfo();
            ((PalmHospitalApplication) fragment.getActivity()
                    .getApplication()).setPersonalInfo(new PersonalInfo());
            fragment.goHome();
        } catch (Exception exception) {
            exception.printStackTrace();
            ToastUtil.show(fragment.getActivity(), this.errorMessage);
        }
    }
}
