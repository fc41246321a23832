/*
 * Stores a freshly loaded clinic card list on UpdateContactActivity and shows its size through the
 * clinic_num string; a null result or any failure leaves both untouched.
 */
package com.talvetor.palmHospital.me.contact;

import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.JiuZhenKaEntity;

import java.util.ArrayList;
import java.util.List;

class ClinicCardListCallback implements
        ResultCallback<List<JiuZhenKaEntity>> {
    final UpdateContactActivity activity;

    ClinicCardListCallback(
            UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<JiuZhenKaEntity> result) {
        if (result != null) {
            // The cast needs the task to deliver an ArrayList; any other List type throws here.
            activity.clinicList = (ArrayList<JiuZhenKaEntity>) result;
            // 更新就诊卡数量
            activity.clinicText.setText(activity.getString(R.string.clinic_num,
                    activity.clinicList.size()));
        }
    }

    @Override
    public void onFailure(Exception e) {
    }
}
