/*
 * Runs after the old clinic cards are deleted. On success it reloads the contact's cards without a
 * progress display and hands them to the activity's clinicListCallback. On failure it logs, toasts
 * that the update worked but the cards need a manual re-sync, and still finishes with RESULT_OK.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.util.Log;

import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palmHospital.task.ClinicCardListTask;

class ClinicCardDeleteCallback implements ResultCallback<Boolean> {
    final UpdateContactActivity activity;

    ClinicCardDeleteCallback(
            UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean result) {
        long id = Long.valueOf(activity.contact.getContactId());
        // 更新就诊卡数据
        ClinicCardListTask task = new ClinicCardListTask(activity, null, id,
                activity.clinicListCallback);
        task.showProgress(false).execute();
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(UpdateContactActivity.class.getSimpleName(), "删除老的就诊卡失败");
        ToastUtil.showLong(activity, "更新成功，请手动重新同步就诊卡");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
