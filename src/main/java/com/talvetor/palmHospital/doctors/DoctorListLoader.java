/*
 * Loads one page of doctors for DoctorListFragment, reading and writing the fragment's fields
 * directly. Each call builds a search from the fragment's department and order type and records
 * the page. It then reports the total pages to the list view and the total count to the fragment.
 * With no department set it returns null.
 */
package com.talvetor.palmHospital.doctors;

import android.content.Context;
import android.util.Log;

import com.talvetor.common.baseclass.BaseAsyncLoader;
import com.talvetor.palmHospital.task.GetDepartmentDetailTask;
import com.talvetor.server.entity.DoctorBriefEntity;
import com.talvetor.server.entity.DoctorSearchParamEntity;
import com.talvetor.server.entity.PagedResult;
import com.talvetor.server.exception.OperationFailedException;

import java.util.List;

import org.json.JSONException;

class DoctorListLoader extends BaseAsyncLoader<List<DoctorBriefEntity>> {
	final DoctorListFragment fragment;
	DoctorListLoader(DoctorListFragment fragment, Context context, List<DoctorBriefEntity> previousItems) {
		super(context, previousItems);
		this.fragment = fragment;
	}

	@Override
	public List<DoctorBriefEntity> loadInBackground() throws OperationFailedException,
			JSONException {
		return loadDoctors();
	}
	
	public List<DoctorBriefEntity> loadDoctors() throws OperationFailedException, JSONException {
		List<DoctorBriefEntity> items = null;
		if(fragment.department2 != null){
			// Reset before a new department detail request may start; DeptDetailLoadCallback sets
			// it again when that detail arrives with status 0.
			fragment.deptLoaded = false;
			Log.i("======", "getDoctorList;orderType(2-guahao;1-yuyue;0-all):"+fragment.orderType);
			
			DoctorSearchParamEntity param = new DoctorSearchParamEntity();
			// The page sent is one more than the list view's current page: a current page of 0
			// requests page 1.
			param.setPageNo(fragment.getListView().getCurrentPage() + 1);
			fragment.currentPage = fragment.getListView().getCurrentPage();
			// Unless scheduleFlag is set, the detail request runs again on every page load, not
			// only the first.
			if (!fragment.scheduleFlag) {
				new GetDepartmentDetailTask(fragment.getActivity(), false, fragment.department2.getId(), fragment.deptDetailCallback).execute();
			}
			param.setPageSize(10);
			param.setDepartment(fragment.department2.getId());
			// Order type 1 adds haoyuan 8 and contract 1, and order type 2 adds haoyuan 4 and
			// contract 1. Order type 0, or any other value, adds no filter.
			switch(fragment.orderType){
			case 0:
				break;
			case 1:
				param.setHaoyuan(8);
				param.setContract(1);
				break;
			case 2:
				Log.i("liucheng", "orderType:"+fragment.orderType);
				param.setHaoyuan(4);
				param.setContract(1);
				break;
			}
			PagedResult<DoctorBriefEntity> result =
					fragment.mStub.searchDoctors(param);

			fragment.getListView().setTotalPageNumber(result.getTotalPages());
			fragment.showCount(result.getTotalCount());

			items = result.getItems();
		}
		return items;
	}

}
