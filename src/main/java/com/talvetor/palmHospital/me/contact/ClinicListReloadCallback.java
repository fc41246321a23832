/*
 * Applies a reload of the clinic card list. A non-null result replaces cards and is shown, and
 * null or a failure sets cards to null and redraws. Unlike the first-load callback, it does not
 * call cacheCards.
 */
package com.talvetor.palmHospital.me.contact;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.entity.JiuZhenKaEntity;

import java.util.ArrayList;
import java.util.List;

class ClinicListReloadCallback implements TaskCallback<List<JiuZhenKaEntity>> {
    final ClinicListActivity activity;

    ClinicListReloadCallback(ClinicListActivity activity) {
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
            // As on a first load, the list must be an ArrayList or the cast throws.
            activity.cards = (ArrayList<JiuZhenKaEntity>) data;
            activity.showCards();
        } else {
            activity.cards = null;
            activity.showCards();
        }
    }
}
