/*
 * Finishes the contact update screen once the new clinic cards are synced. On failure it logs that
 * the old card was deleted but the new sync failed. Either way the activity ends with RESULT_OK,
 * and the long toast says whether the cards were re-synced or need a manual re-sync.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.util.Log;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.server.entity.JiuZhenKaEntity;

import java.util.List;

class ClinicCardSyncCallback implements TaskCallback<List<JiuZhenKaEntity>> {

    final UpdateContactActivity activity;

    ClinicCardSyncCallback(UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(UpdateContactActivity.class.getSimpleName(), "删除老就诊卡成功，同步新就诊卡失败");
        ToastUtil.showLong(activity, "更新成功，请手动重新同步就诊卡");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onSuccess(List<JiuZhenKaEntity> jiuZhenKaEntities) {
        ToastUtil.showLong(activity, "更新成功，已重新同步就诊卡");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
