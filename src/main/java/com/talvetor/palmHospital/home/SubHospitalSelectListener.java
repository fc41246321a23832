/*
 * Dialog item handler for choosing a sub-hospital by list index. Entries without a code are
 * ignored. Otherwise the choice is passed to the activity, saved in the application object, shown
 * in the title view if one exists, recorded as a completed first selection, and applied as the
 * server host; a fresh hospital-detail load follows.
 */
package com.talvetor.palmHospital.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.server.entity.SubHospitalEntity;

import java.util.ArrayList;

class SubHospitalSelectListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    private final ArrayList<SubHospitalEntity> subHospitals;

    SubHospitalSelectListener(HomeActivity activity, ArrayList<SubHospitalEntity> subHospitals) {
        this.activity = activity;
        this.subHospitals = subHospitals;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String hospitalCode = subHospitals.get(which).getCode();
        String hospitalName = subHospitals.get(which).getName();
        // A null or empty code leaves all state unchanged, and no request is made.
        if (hospitalCode == null || "".equals(hospitalCode)) {
            return;
        }

        activity.onHospitalCodeSelected(hospitalCode);

        ((PalmHospitalApplication) activity.mApplication).setHospitalCode(hospitalCode);
        ((PalmHospitalApplication) activity.mApplication).setHospitalName(hospitalName);

        TextView hospitalNameView = (TextView) activity.findViewById(R.id.title);
        if (hospitalNameView != null) {
            hospitalNameView.setText(hospitalName);
        }

        SharedPreferences sp = activity.getSharedPreferences(
                "sub_hospital_infos", Context.MODE_PRIVATE);
        sp.edit().putBoolean("is_first_select_hospital", false).commit();

        // The host must change before the task starts so that the detail request goes to the
        // chosen hospital.
        activity.mStub.setServerHost(hospitalCode);

        activity.beforeHospitalDetailLoad();
        new HospitalDetailTask(activity, activity).execute();
    }
}
