/*
 * On a successful save, puts the fragment's updated age and birthday into a result intent as
 * "fanAge" and "fanBth", sets result code 17 and closes the activity; on failure it shows a toast
 * and the screen stays open.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.Intent;
import android.os.Bundle;

import com.talvetor.common.util.ToastUtil;

class AgeSaveCallback implements ContactSaveCallback {
    final AgePickerFragment fragment;
    AgeSaveCallback(AgePickerFragment agePickerFragment){
        this.fragment = agePickerFragment;
    }
    @Override
    public void onSuccess() {

        Intent i = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("fanAge", fragment.age);
        bundle.putString("fanBth", fragment.birthday);
        i.putExtras(bundle);
        fragment.getActivity().setResult(17, i);
        fragment.getActivity().finish();
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtil.show(fragment.getActivity(), "设置失败");
    }
}
