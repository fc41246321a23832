package com.talvetor.palmHospital.doctors;

import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palmHospital.task.GetDeptImagesTask;
import com.talvetor.server.entity.DepartmentDetailEntity;

class DeptDetailLoadCallback implements ResultCallback<DepartmentDetailEntity> {
	final DoctorListFragment fragment;
	DeptDetailLoadCallback(DoctorListFragment fragment){
		this.fragment = fragment;
	}

    @Override
    public void onResult(DepartmentDetailEntity result) {
    	// Only status 0 counts as loaded; other statuses are dropped without notice. On success
    	// the images are fetched, and their callback adds the header.
    	if(result.getStatus() == 0){
	    	// department2 must be non-null. The loader starts this task only when it is.
	    	new GetDeptImagesTask(fragment.getActivity(), fragment.department2.getId(), fragment.deptImagesCallback).execute();
	    	fragment.deptLoaded = true;
	    	fragment.deptDetail = result;
    	}
    }

    @Override
    public void onError(Exception ex) {
    	ToastUtil.showToast(fragment.getActivity(), "\u83b7\u53d6\u79d1\u5ba4\u8be6\u60c5\u5931\u8d25");
    }

}
