/*
 * Receives department images for DoctorListFragment, then adds the department header. The header
 * uses the deptDetail stored by DeptDetailLoadCallback and the currentPage recorded by the loader.
 */
package com.talvetor.palmHospital.doctors;

import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.server.entity.DeptImgsEntity;

import java.util.List;

class DeptImagesCallback implements ResultCallback<List<DeptImgsEntity>> {
	final DoctorListFragment fragment;
	DeptImagesCallback(DoctorListFragment fragment){
		this.fragment = fragment;
	}

    @Override
    public void onResult(List<DeptImgsEntity> result) {
    	// With a null or empty list, imageUrl2 keeps whatever it held before, which may be null,
    	// and the header is still added.
    	if (result!=null&&result.size()>0) {
			DeptImgsEntity deptImgsEntity = result.get(0);
			fragment.imageUrl2 = deptImgsEntity.getImageUrl();
    	}
    	fragment.addDepartmentHeader(fragment.deptDetail, fragment.currentPage, fragment.imageUrl2);
    }

    @Override
    public void onError(Exception ex) {
    	ToastUtil.showToast(fragment.getActivity(), "\u83b7\u53d6\u79d1\u5ba4\u56fe\u7247\u5931\u8d25");
    }

}
