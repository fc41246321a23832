/*
 * Handles the first step of the clinic card follow-up after a contact update. On success it starts
 * DeleteClinicCardTask for the activity's patient and hands on the activity's
 * clinicRefreshCallback. On failure it logs a warning, tells the user to re-sync cards by hand,
 * and finishes with RESULT_OK.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.util.Log;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.palmHospital.task.DeleteClinicCardTask;

class ClinicCardResyncCallback implements TaskCallback<Boolean> {

    final UpdateContactActivity activity;

    ClinicCardResyncCallback(UpdateContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(UpdateContactActivity.class.getSimpleName(), "删除老就诊卡失败");
        ToastUtil.showLong(activity, "更新成功，请手动重新同步就诊卡");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onSuccess(Boolean b) {
        String sessionId = ((PalmHospitalApplication) activity.application).getSession().getSessionId();
        // patientId must be a decimal number string, or Long.valueOf throws NumberFormatException
        // here.
        long patientId = Long.valueOf(activity.personalInfo.getPatientId());
        // The progress display is turned off for this follow-up task.
        new DeleteClinicCardTask(activity, sessionId, patientId, activity.clinicRefreshCallback).setShowProgress(false).execute();
    }

}
