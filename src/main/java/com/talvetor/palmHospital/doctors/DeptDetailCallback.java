/*
 * Handles the department detail result for DoctHomeActivity. On success it first stores the detail
 * text in the activity's DetailStore. On both success and failure it replaces the fragment
 * container with a fresh DoctorInfoFragment built from the activity's current expert, department
 * and shift values.
 */
package com.talvetor.palmHospital.doctors;

import android.support.v4.app.FragmentTransaction;

import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.DepartmentDetailEntity;

class DeptDetailCallback implements ResultCallback<DepartmentDetailEntity> {
	final DoctHomeActivity activity;

	DeptDetailCallback(DoctHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(DepartmentDetailEntity results) {
		activity.detail.setDetail(results.getDetail());
		FragmentTransaction transaction = activity
				.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragmentContainer,
				activity.createFragment());
		transaction.commit();
	}

	@Override
	public void onError(Exception ex) {
		FragmentTransaction transaction = activity
				.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragmentContainer,
				activity.createFragment());
		transaction.commit();
	}

}
