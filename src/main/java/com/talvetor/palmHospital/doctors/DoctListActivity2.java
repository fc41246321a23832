/*
 * Shows the paged doctor list for one department in a DoctorListFragment, with the department's
 * name as the action bar title. The department, order type and show flag come from intent extras.
 * They are saved with the instance state and read back on recreation, when the existing fragment
 * is found by its tag rather than created again.
 */
package com.talvetor.palmHospital.doctors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.talvetor.common.baseclass.BaseFragmentActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.common.util.IntentBuilder;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.Department;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;

@ContentView(R.layout.doctors_activity_doct_list)
public class DoctListActivity2 extends BaseFragmentActivity implements
		View.OnClickListener {

	@InjectExtra("department")
	Department department;

	@InjectExtra("orderType")
	int orderType;

	/**
	 * Optional extra: when it is absent, as with the three-argument createIntent, the field keeps
	 * its default of true.
	 */
	@InjectExtra(value = "isShowFlag", optional = true)
	boolean showFlag = true;

	DoctorListFragment listFragment;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("orderType", orderType);
		outState.putSerializable("department", department);
		// Saved under "flag" rather than the extra's key "isShowFlag"; initFragment reads back the
		// same "flag" key.
		outState.putBoolean("flag", showFlag);

	}

	public static Intent createIntent(Activity activity, Department department,
			int orderType) {
		Intent intent = new IntentBuilder(activity, DoctListActivity2.class)
				.getIntent();
		intent.putExtra("department", department);
		intent.putExtra("orderType", orderType);
		return intent;
	}

	public static Intent createIntent(Activity activity, Department department,
			int orderType, boolean isShowFlag) {
		Intent intent = new IntentBuilder(activity, DoctListActivity2.class)
				.getIntent();
		intent.putExtra("department", department);
		intent.putExtra("orderType", orderType);
		intent.putExtra("isShowFlag", isShowFlag);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title is read from department before initFragment runs, so the injected department
		// must be non-null at this point.
		setupActionBar();
		initFragment(savedInstanceState);
		Log.e(this.getClass().getSimpleName(), this.getClass()
				.getCanonicalName());
	}

	protected void initFragment(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			// showFlag reaches the fragment as its scheduleFlag, which also decides whether the
			// loader requests department detail.
			listFragment = (DoctorListFragment) DoctorListFragment
					.newInstance(department, orderType, showFlag);
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.replace(R.id.doct_list_container, listFragment,
					"doctlistFragment");
			transaction.commit();

		} else {
			orderType = savedInstanceState.getInt("orderType");
			department = (Department) savedInstanceState
					.getSerializable("department");
			showFlag = savedInstanceState.getBoolean("flag");
			listFragment = (DoctorListFragment) getSupportFragmentManager()
					.findFragmentByTag("doctlistFragment");
		}
	}

	private void setupActionBar() {
		String title = department.getName();
		// A department with no name gives an empty title.
		if (title == null) {
			title = "";
		}
		ActionBarUtil.setBackTitle(this, getActionBar(), title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_home_btn:
			finish();
			break;
		}
	}

}
