/*
 * Builds the lead-expert card for one department. onCreateView inflates the layout and keeps each
 * view in a package-visible field. It then starts GetDoctorsByDeptTask with the department's id
 * and a DoctorDeptCallback that holds this fragment. The view is returned before the task
 * finishes, so the fields stay empty until the callback fills them.
 */
package com.talvetor.palmHospital.doctorDepartment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.common.util.HeadPicTransformUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.task.GetDoctorsByDeptTask;
import com.talvetor.server.entity.Department;

/**
 * The lead expert of the department that the hosting screen's "department" extra names (the
 * doctor list of DoctListActivity2 holds it): GetDoctorsByDeptTask fills it through
 * DoctorDeptCallback.
 */
public class DoctorDeptFragment extends Fragment {

	ImageView avatarView;
	ImageView thumbView;
	com.a.a.d imageOptions;
	TextView nameView;
	TextView titleView;
	TextView deptView;
	TextView introView;
	TextView hospitalView;
	View contentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.doctors_fragment_doctor_dept, container, false);
		avatarView = (ImageView) contentView.findViewById(R.id.doctor_dept_avatar);
		thumbView = (ImageView) contentView.findViewById(R.id.doctor_dept_thumb);
		nameView = (TextView) contentView.findViewById(R.id.doctor_dept_name);
		titleView = (TextView) contentView.findViewById(R.id.doctor_dept_title);
		deptView = (TextView) contentView.findViewById(R.id.doctor_dept_dept);
		introView = (TextView) contentView.findViewById(R.id.doctor_dept_intro);
		hospitalView = (TextView) contentView.findViewById(R.id.doctor_dept_hospital);
		imageOptions = HeadPicTransformUtil.getSmallTransform(getActivity());

		// The host activity must carry a serializable Department under the "department" extra; if
		// it is missing, department is null and the getId call below throws.
		Department department = (Department) getActivity().getIntent().getSerializableExtra("department");
		// The task starts only after every view field is assigned, because its callback writes
		// into those fields.
		new GetDoctorsByDeptTask(getActivity(), department.getId(), new DoctorDeptCallback(this)).execute();
		return contentView;
	}
}
