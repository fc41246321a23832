/*
 * Ends the contact update screen after the clinic cards were reloaded. Both outcomes set RESULT_OK
 * and finish. Only the long toast differs: it says the update worked and either that the cards
 * were re-synced or that the user must re-sync them by hand.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.server.entity.JiuZhenKaEntity;

import java.util.List;

class ClinicCardRefreshCallback implements TaskCallback<List<JiuZhenKaEntity>> {

    final UpdateContactActivity activity;

    ClinicCardRefreshCallback(UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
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
