/*
 * Ends the gender screen after a successful save. It returns result code 15 for any gender except
 * 2, and 16 for 2. A failed save shows a toast and keeps the screen open.
 */
package com.talvetor.palmHospital.me.contact;

import com.talvetor.common.util.ToastUtil;

class GenderUpdateListener implements ContactSaveCallback {

    final GenderEditFragment fragment;

    GenderUpdateListener(GenderEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        int intentType = 15;
        if(fragment.gender == 2) {
            intentType = 16;
        }
        fragment.getActivity().setResult(intentType);
        fragment.getActivity().finish();
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtil.show(fragment.getActivity(), "设置失败");
    }
}
