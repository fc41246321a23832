/*
 * Hosts a DoctorInfoFragment for one expert in one hospital department. The expert id, department
 * id and shift type arrive as intent extras written by createIntent, and they are saved to the
 * instance state. On recreation they are read back, and the existing fragment is found by its tag
 * rather than rebuilt. DeptDetailCallback calls createFragment to swap in a new info fragment. The
 * detail store carries the signed-in user's id taken from the application session.
 */
package com.talvetor.palmHospital.doctors;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseFragmentActivity;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.server.entity.DepartmentDetailEntity;
import com.talvetor.server.entity.DetailStore;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;

@ContentView(R.layout.doctors_activity_doct_home)
public class DoctHomeActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * These extra keys must match the keys used in createIntent and onSaveInstanceState.
	 */
	@InjectExtra("expertId")
	String expertId;

	@InjectExtra("hospDeptId")
	String hospDeptId;

	@InjectExtra("shiftType")
	int shiftType;

	DoctorInfoFragment infoFragment;

	@Inject
	Application application;

	/**
	 * Receives the user id in onCreate and the department detail text from DeptDetailCallback.
	 */
	DetailStore detail = new DetailStore();
	ResultCallback<DepartmentDetailEntity> detailCallback = new DeptDetailCallback(
			this);

	public static Intent createIntent(Activity activity, String expertId,
			String hospDeptId, int shiftType) {
		Intent intent = new Intent(activity, DoctHomeActivity.class);
		intent.putExtra("expertId", expertId);
		intent.putExtra("hospDeptId", hospDeptId);
		intent.putExtra("shiftType", shiftType);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFragment(savedInstanceState);
		// Assumes the injected Application is a PalmHospitalApplication; any other type makes this
		// cast throw a ClassCastException.
		String id = ((PalmHospitalApplication) application).getSession()
				.getUserId();
		detail.setUserId(id);
	}

	private void initFragment(Bundle savedInstanceState) {
		setActionBarTitle(null);

		// Only a fresh start creates and commits the fragment. After recreation the fragment
		// manager has already restored it, so it is looked up by its tag rather than replaced with
		// a new instance.
		if (savedInstanceState == null) {
			infoFragment = DoctorInfoFragment.newInstance(expertId,
					hospDeptId, shiftType);
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.fragmentContainer, infoFragment,
					"doctorInfoFragment");
			transaction.commit();

		} else {
			expertId = savedInstanceState.getString("expertId");
			hospDeptId = savedInstanceState.getString("hospDeptId");
			shiftType = savedInstanceState.getInt("shiftType");
			infoFragment = (DoctorInfoFragment) getSupportFragmentManager()
					.findFragmentByTag("doctorInfoFragment");
		}
	}

	/**
	 * Builds a new info fragment from the current field values. DeptDetailCallback uses it on both
	 * result and error.
	 */
	protected Fragment createFragment() {
		return DoctorInfoFragment.newInstance(expertId, hospDeptId, shiftType);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_home_btn:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("expertId", expertId);
		outState.putString("hospDeptId", hospDeptId);
		outState.putInt("shiftType", shiftType);
	}

	public void setActionBarTitle(String title) {
		// Null and empty titles both end up as the empty string before they reach ActionBarUtil.
		if (title == null || "".equals(title)) {
			title = "";
		}
		ActionBar actionBar = ActionBarUtil.setBackTitle(this,
				getActionBar(), title);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.ic_back);
	}

}
