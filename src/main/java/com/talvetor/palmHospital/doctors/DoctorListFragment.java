/*
 * Shows a paged list of doctors in one department, loaded page by page by DoctorListLoader, with a
 * running total in three count views. Loading a page can also start a chain of department
 * requests. DeptDetailLoadCallback stores the detail and starts an image request, and
 * DeptImagesCallback then adds the department header from deptDetail, currentPage and imageUrl2,
 * all fields shared on this fragment. Tapping a doctor opens DoctHomeActivity with the doctor id,
 * the department id and a shift type mapped from orderType.
 */
package com.talvetor.palmHospital.doctors;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseListAdapter;
import com.talvetor.common.baseclass.PagedListFragment;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.Department;
import com.talvetor.server.entity.DepartmentDetailEntity;
import com.talvetor.server.entity.DeptImgsEntity;
import com.talvetor.server.entity.DoctorBriefEntity;

import java.util.List;

public class DoctorListFragment extends
		PagedListFragment<DoctorBriefEntity> {

	@Inject
	protected ServerApi mStub;

	@Inject
	Application application;

	/**
	 * When true, the loader skips GetDepartmentDetailTask, so no department header appears. The
	 * value is also passed to the adapter as its showSchedule setting.
	 */
	protected boolean scheduleFlag;
	/**
	 * Selects the search filter in DoctorListLoader (0, 1 or 2) and, through mapOrderType, the
	 * shift type sent to DoctHomeActivity.
	 */
	protected int orderType;
	/**
	 * May be null. The loader then returns no items, and item clicks pass an empty Department
	 * instead.
	 */
	protected Department department2;

	TextView countView;
	TextView countPrefixView;
	TextView countSuffixView;

	/**
	 * Cleared at the start of each load, and set by DeptDetailLoadCallback when the detail status
	 * is 0.
	 */
	protected boolean deptLoaded;
	DepartmentDetailEntity deptDetail;
	ResultCallback<DepartmentDetailEntity> deptDetailCallback = new DeptDetailLoadCallback(
			this);
	/**
	 * Image URL written by DeptImagesCallback; nothing clears it between loads.
	 */
	String imageUrl2;
	ResultCallback<List<DeptImgsEntity>> deptImagesCallback = new DeptImagesCallback(
			this);
	/**
	 * The list view's current page, recorded by the loader before each search and read when the
	 * header is added.
	 */
	int currentPage;

	/**
	 * Values go into fields, not an arguments Bundle. All three are written to outState and read
	 * back in onCreate.
	 */
	public static Fragment newInstance(Department department, int orderType,
			boolean scheduleFlag) {
		DoctorListFragment fragment = new DoctorListFragment();
		fragment.setDepartment(department);
		fragment.setOrderType(orderType);
		fragment.setScheduleFlag(scheduleFlag);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			department2 = (Department) savedInstanceState.getSerializable("department");
			orderType = savedInstanceState.getInt("orderType");
			scheduleFlag = savedInstanceState.getBoolean("scheduleFlag");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return LayoutInflater.from(getActivity()).inflate(
				R.layout.doctors_palm_guahao_quick_result, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The count views are looked up once the view exists, and they must be found before any
		// CountUpdater runs.
		findCountViews();
	}

	private void findCountViews() {
		countView = (TextView) getView().findViewById(R.id.textCount);
		countPrefixView = (TextView) getView().findViewById(R.id.textCount2);
		countSuffixView = (TextView) getView().findViewById(R.id.textCount3);
	}

	@Override
	protected void bindAdapter(Activity activity, ListView listView) {
		super.bindAdapter(activity, listView);

		listView.setDivider(null);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setSelector(getResources().getDrawable(
				R.drawable.common_transparent_bg_selector));
	}

	@Override
	public Loader<List<DoctorBriefEntity>> onCreateLoader(int id, Bundle args) {
		return new DoctorListLoader(this, getActivity(), items);
	}

	/**
	 * Posted to the UI thread so that it can be called from the loader, which calls it after each
	 * search.
	 */
	protected void showCount(final int count) {
		getActivity().runOnUiThread(new CountUpdater(this, count));
	}

	@Override
	public BaseListAdapter<DoctorBriefEntity> createAdapter(
			List<DoctorBriefEntity> items) {
		// Without a department, the adapter keeps showSchedule true whatever scheduleFlag holds.
		if (department2 != null) {
			return new DoctorListAdapter(getActivity(), items, department2,
					scheduleFlag);
		}
		return new DoctorListAdapter(getActivity(), items);
	}

	@Override
	public void onItemClick(ListView parent, View view, int position, long id) {
		// When a header is present, the first row is the header and is ignored, and other
		// positions shift down by one; for example, row 3 maps to items[2].
		if (parent.getHeaderViewsCount() > 0) {
			if (position == 0) {
				return;
			}
			position--;
		}

		super.onItemClick(parent, view, position, id);
		// Positions at or beyond items.size() are ignored.
		if (items.size() > position) {
			DoctorBriefEntity item = items.get(position);
			Department dept = (department2 == null ? new Department()
					: department2);
			openDoctorHome(item, dept);
		}
	}

	protected void openDoctorHome(DoctorBriefEntity doctorItem, Department dept) {
		Intent intent = DoctHomeActivity.createIntent(getActivity(),
				doctorItem.getId(), dept.getId(), mapOrderType(orderType));
		startActivity(intent);
	}

	private int mapOrderType(int orderType) {
		// Values 0 and 1 map to 0 and 2 maps to 1, while any other value keeps 3; for example,
		// orderType 5 gives shiftType 3.
		int shiftType = 3;
		switch (orderType) {
		case 0:
		case 1:
			shiftType = 0;
			break;
		case 2:
			shiftType = 1;
			break;
		}
		return shiftType;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("department", department2);
		outState.putInt("orderType", orderType);
		outState.putBoolean("scheduleFlag", scheduleFlag);
	}

	@Override
	protected String getEmptyText() {
		return getString(R.string.no_doctors);
	}

	public void setDepartment(Department department2) {
		this.department2 = department2;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public void setScheduleFlag(boolean scheduleFlag) {
		this.scheduleFlag = scheduleFlag;
	}

}
