/*
 * Shows one doctor's profile and schedule. newInstance packs the expert id, hospital department id
 * and shift type into the fragment's arguments. onViewCreated reads them back, binds the views and
 * starts two independent tasks, one for the doctor's detail and one for the shift tables. Each
 * success fills its own views through showDoctor or showShifts, and each failure shows the error
 * as a toast. Either part can therefore appear without the other, in whichever order the tasks
 * finish.
 */
package com.talvetor.palmHospital.doctors;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.common.util.ExceptionUtil;
import com.talvetor.common.util.FormatUtil;
import com.talvetor.common.util.HeadPicTransformUtil;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.task.GetDoctorDetailTask;
import com.talvetor.palmHospital.task.GetShiftTablesTask;
import com.talvetor.server.entity.DoctorDetailEntity;
import com.talvetor.server.entity.ShiftTable;

import java.util.List;

/**
 * One doctor's page in DoctHomeActivity: the doctor's detail (GetDoctorDetailTask) and schedule in
 * the department for the shift type (GetShiftTablesTask).
 */
public class DoctorInfoFragment extends Fragment {

	ImageView avatarView;
	TextView nameView;
	TextView academicTitleView;
	TextView techTitleView;
	TextView deptView;
	TextView hospitalView;
	TextView specialtyView;
	TextView introView;
	TextView shiftsView;

	/**
	 * The values go into the arguments Bundle rather than constructor fields, so the framework can
	 * rebuild the fragment with the same values after it is recreated.
	 */
	public static DoctorInfoFragment newInstance(String expertId, String hospDeptId, int shiftType) {
		DoctorInfoFragment fragment = new DoctorInfoFragment();
		Bundle args = new Bundle();
		args.putString("expertId", expertId);
		args.putString("hospDeptId", hospDeptId);
		args.putInt("shiftType", shiftType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.doctors_fragment_doctor_info, container, false);
	}

	/**
	 * The views are looked up before either task starts, because both callbacks write into these
	 * fields.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		avatarView = (ImageView) view.findViewById(R.id.doctor_info_avatar);
		nameView = (TextView) view.findViewById(R.id.doctor_info_name);
		academicTitleView = (TextView) view.findViewById(R.id.doctor_info_academic_title);
		techTitleView = (TextView) view.findViewById(R.id.doctor_info_tech_title);
		deptView = (TextView) view.findViewById(R.id.doctor_info_dept);
		hospitalView = (TextView) view.findViewById(R.id.doctor_info_hospital);
		specialtyView = (TextView) view.findViewById(R.id.doctor_info_specialty);
		introView = (TextView) view.findViewById(R.id.doctor_info_intro);
		shiftsView = (TextView) view.findViewById(R.id.doctor_info_shifts);

		Bundle args = getArguments();
		String expertId = args.getString("expertId");
		new GetDoctorDetailTask(getActivity(), expertId, new TaskCallback<DoctorDetailEntity>() {
			@Override
			public void onSuccess(DoctorDetailEntity doctor) {
				showDoctor(doctor);
			}

			@Override
			public void onException(Exception e) {
				ToastUtil.show(getActivity(), ExceptionUtil.getErrorMessage(e));
			}
		}).execute();
		// The task hands its first two strings to getShiftTables(deptId, doctorId, type).
		new GetShiftTablesTask(getActivity(), args.getString("hospDeptId"), expertId,
				args.getInt("shiftType"), new TaskCallback<List<ShiftTable>>() {
			@Override
			public void onSuccess(List<ShiftTable> shifts) {
				showShifts(shifts);
			}

			@Override
			public void onException(Exception e) {
				ToastUtil.show(getActivity(), ExceptionUtil.getErrorMessage(e));
			}
		}).execute();
	}

	/**
	 * Casts the host to DoctHomeActivity to set its title, so this fragment needs that activity as
	 * its host. The other views take their text straight from the entity.
	 */
	void showDoctor(DoctorDetailEntity doctor) {
		((DoctHomeActivity) getActivity()).setActionBarTitle(doctor.getName());
		com.a.a.f.a(getActivity()).a(doctor.getAvatarUrl(), avatarView,
				HeadPicTransformUtil.getLargeTransform(getActivity()));
		nameView.setText(doctor.getName());
		academicTitleView.setText(doctor.getAcademicTitle());
		techTitleView.setText(doctor.getTechTitle());
		deptView.setText(doctor.getDeptName());
		hospitalView.setText(doctor.getHospitalName());
		specialtyView.setText(doctor.getSpecialty());
		introView.setText(doctor.getIntro());
	}

	/**
	 * Builds one line per shift from the doctors_shift_fmt string, using the date, time slot,
	 * formatted price and remaining count. An empty list shows doctors_no_shift instead. Otherwise
	 * trim drops the final newline, so two shifts give exactly two lines with no trailing blank
	 * line.
	 */
	void showShifts(List<ShiftTable> shifts) {
		StringBuilder text = new StringBuilder();
		for (ShiftTable shift : shifts) {
			text.append(getString(R.string.doctors_shift_fmt, shift.getDate(), shift.getTimeSlot(),
					FormatUtil.formatPrice(shift.getPrice()), shift.getRemain())).append('\n');
		}
		shiftsView.setText(shifts.isEmpty() ? getString(R.string.doctors_no_shift) : text.toString().trim());
	}
}
