/*
 * When personal info loads, caches it in the application object and on the activity, then refills
 * the form from it. A null result or a failure changes nothing. The application field must hold a
 * PalmHospitalApplication, or the cast throws.
 */
package com.talvetor.palmHospital.me.contact;

import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.palmHospital.me.PersonalInfoCallback;
import com.talvetor.server.entity.PersonalInfo;

class PersonalInfoLoadCallback implements
        PersonalInfoCallback {
    final PerfectPresonalInfoActivity activity;

    PersonalInfoLoadCallback(PerfectPresonalInfoActivity perfectPresonalInfoActivity) {
        this.activity = perfectPresonalInfoActivity;
    }

    @Override
    public void onSuccess(PersonalInfo info) {
        if (info != null) {
            ((PalmHospitalApplication) activity.application)
                    .setPersonalInfo(info);
            activity.personalInfo = info;
            activity.fillForm();
        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}
