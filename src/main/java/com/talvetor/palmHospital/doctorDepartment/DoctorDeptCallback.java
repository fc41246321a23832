/*
 * Fills a DoctorDeptFragment's doctor card from the first DoctorDeptId in a result list, or hides
 * the fragment's content view when the list is empty. It writes straight into the fragment's
 * package-visible views, so those views must exist when the result arrives. A failed request only
 * shows a toast.
 */
package com.talvetor.palmHospital.doctorDepartment;

import android.view.View;

import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.common.util.HeadPicTransformUtil;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.server.entity.DoctorDeptId;

import java.util.List;

class DoctorDeptCallback implements ResultCallback<List<DoctorDeptId>> {
	
	final DoctorDeptFragment fragment;
	DoctorDeptCallback(DoctorDeptFragment fragment){
		this.fragment = fragment;
	}

    @Override
    public void onResult(List<DoctorDeptId> results) {   	
    	DoctorDeptId entity = new DoctorDeptId();
    	// Only the first entry is displayed; any later entries are ignored.
    	if (results.size() > 0) {
    		entity = results.get(0);

            // 设置大图像
    		com.a.a.d transform = HeadPicTransformUtil.getLargeTransform(fragment.getActivity());
    		// The avatar view is passed to a together with the entity's image URL and the large
    		// transform. The thumb view is passed to b with the fragment's imageOptions.
    		com.a.a.f.a(fragment.getActivity()).a(entity.getImageUrl(), fragment.avatarView, transform);
    		com.a.a.f.a(fragment.getActivity()).b(fragment.thumbView, fragment.imageOptions);
    		fragment.nameView.setText(entity.getName());
    		fragment.titleView.setText(entity.getTitle());
    		fragment.deptView.setText(entity.getDeptName());
    		fragment.introView.setText(entity.getIntro());
    		fragment.hospitalView.setText(entity.getHospitalName());
    	} else {
    		fragment.contentView.setVisibility(View.GONE);
    	}
    }

    @Override
    public void onError(Exception ex) {
        ToastUtil.showToast(fragment.getActivity(), "\u83b7\u53d6\u79d1\u5ba4\u4e13\u5bb6\u5931\u8d25");
    }

}
