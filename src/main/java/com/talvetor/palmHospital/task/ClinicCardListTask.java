package com.talvetor.palmHospital.task;

import android.app.Activity;

import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.server.entity.JiuZhenKaEntity;

import java.util.List;

/**
 * Fetches a contact's clinic cards (GetJiuZhenKaTask with the contact id) for any ResultCallback.
 */
public class ClinicCardListTask extends GetJiuZhenKaTask {

    public ClinicCardListTask(Activity context, String hospitalId, long contactId,
            ResultCallback<List<JiuZhenKaEntity>> callback) {
        super(context, hospitalId, contactId, null);
        setCallback(callback);
    }
}
