/*
 * Handles a successful phone save. It stores the new number on the fragment, sets the activity
 * result, and then asks whether the bound mobile number should change too, with the two sync
 * listeners on the yes and no buttons. A failed save only shows a toast.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;

class PhoneUpdateListener implements ContactSaveCallback {

    final PhoneNumberEditFragment fragment;
    private final String phone;

    PhoneUpdateListener(PhoneNumberEditFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onSuccess() {
        // This is set before the result is built, so the extra carries the new number.
        fragment.phone = phone;

        //修改返回参数
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("fanPhone", fragment.phone);
        intent.putExtras(bundle);
        // Result 18 is set before the dialog, so whichever button ends the screen, the caller
        // receives it with the number under fanPhone.
        fragment.getActivity().setResult(18, intent);

        // The system error text is the toast shown if sending a code throws.
        String error = fragment.getResources().getString(R.string.person_center_system_error);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("提示");
        builder.setMessage("就诊人号码修改成功，是否同时更新您绑定的手机号?");
        builder.setPositiveButton("是", new PhoneSyncConfirmListener(this, error));
        builder.setNegativeButton("否", new PhoneSyncCancelListener(this));
        builder.create().show();
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtil.show(fragment.getActivity(), "设置失败");
    }
}
