/*
 * Shows departments in two linked lists. onCreate loads up to 100 general departments in one
 * request. onItemsLoaded hands the result to GeneralDeptAdapter and to DeptExpandableAdapter in
 * the pinned-header list, and expands every group. Both adapters share one list, so a general
 * department's position is also its group position, and a tap scrolls to that group. Tapping a
 * department starts DoctListActivity2 with that department and showFlag.
 */
package com.talvetor.palmHospital.doctorDepartment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.doctors.DoctListActivity2;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.Department;
import com.talvetor.server.entity.GeneralDepartment;

import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * Lists the general departments (GeneralDeptAdapter) beside all their departments
 * (DeptExpandableAdapter in a PinnedHeaderExpListView); a general department scrolls to its group,
 * and a department opens its doctors in DoctListActivity2 with this screen's isShowFlag.
 */
@ContentView(R.layout.doctors_activity_dept_list)
public class DeptListActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener,
		DeptItemsListener<GeneralDepartment> {

	@Inject
	ServerApi mStub;

	/**
	 * The extra is optional, so when the intent lacks it the field keeps its initial true.
	 */
	@InjectExtra(value = "isShowFlag", optional = true)
	boolean showFlag = true;

	@InjectView(R.id.dept_general_list)
	ListView generalListView;

	@InjectView(R.id.dept_list)
	PinnedHeaderExpListView deptListView;

	GeneralDeptAdapter generalAdapter;
	/**
	 * This is created with the activity but filled only in onItemsLoaded, which sets its
	 * departments and activity before attaching it.
	 */
	DeptExpandableAdapter deptAdapter = new DeptExpandableAdapter();

	public static Intent createIntent(Activity activity, boolean isShowFlag) {
		Intent intent = new Intent(activity, DeptListActivity.class);
		intent.putExtra("isShowFlag", isShowFlag);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.doctors_dept_list_title);
		deptListView.setPinnedHeaderView(findViewById(R.id.dept_pinned_header));
		deptListView.setOnChildClickListener(this);
		generalListView.setOnItemClickListener(this);
		// No callback is set, so a failed load shows BaseAsyncTask's toast and both lists stay
		// empty.
		new BaseAsyncTask<List<GeneralDepartment>>(this) {
			@Override
			public List<GeneralDepartment> call() throws Exception {
				// All general departments on one page.
				return mStub.getDepartments(null, 1, 100);
			}

			@Override
			protected void onSuccess(List<GeneralDepartment> departments) {
				// Position 0 marks the first general department as selected.
				onItemsLoaded(departments, 0);
			}
		}.execute();
	}

	/**
	 * Shows the loaded general departments with every group open, the one at position marked.
	 */
	@Override
	public void onItemsLoaded(List<GeneralDepartment> items, int position) {
		generalAdapter = new GeneralDeptAdapter(this, items);
		generalAdapter.setSelectedPosition(position);
		generalListView.setAdapter(generalAdapter);
		// Both adapters get the same list, so group i of the expandable list is general department
		// i.
		deptAdapter.departments = items;
		deptAdapter.activity = this;
		deptListView.setAdapter(deptAdapter);
		// Set only now: the header update reads the adapter.
		deptListView.setOnScrollListener(deptAdapter);
		// Opening every group means children show without a tap, and setSelectedGroup always lands
		// on an open group.
		for (int i = 0; i < items.size(); i++) {
			deptListView.expandGroup(i);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		generalAdapter.setSelectedPosition(position);
		// This works because the general list's positions equal the group positions (see
		// onItemsLoaded).
		deptListView.setSelectedGroup(position);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {
		// The cast expects getChild to return a Department; anything else throws
		// ClassCastException.
		Department department = (Department) deptAdapter.getChild(groupPosition, childPosition);
		startActivity(DoctListActivity2.createIntent(this, department, 0, showFlag));
		// Returning true marks the click as handled.
		return true;
	}

	@Override
	public void onClick(View v) {
		// Only the action bar's home button acts; other views reaching here are ignored.
		if (v.getId() == R.id.actionbar_home_btn) {
			finish();
		}
	}
}
