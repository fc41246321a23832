/*
 * Applies the first clinic card load to ClinicListActivity. A non-null list is cached, stored in
 * cards and shown. A null list or a failure sets cards to null before showCards redraws.
 */
package com.talvetor.palmHospital.me.contact;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.entity.JiuZhenKaEntity;

import java.util.ArrayList;
import java.util.List;

class ClinicListLoadCallback implements TaskCallback<List<JiuZhenKaEntity>> {

    final ClinicListActivity activity;

    ClinicListLoadCallback(ClinicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.cards = null;
        activity.showCards();
    }

    @Override
    public void onSuccess(List<JiuZhenKaEntity> data) {
        if (null != data) {
            activity.cacheCards(data);
            // The cast needs the task to return an ArrayList; any other List type throws
            // ClassCastException.
            activity.cards = (ArrayList<JiuZhenKaEntity>) data;
            activity.showCards();
        } else {
            activity.cards = null;
            activity.showCards();
        }
    }

}
