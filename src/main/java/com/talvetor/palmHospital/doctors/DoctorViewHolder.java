/*
 * Groups the views of one doctor row with the adapter that created the holder. The adapter
 * reference is final and set once in the constructor; the view fields are left for other code to
 * assign.
 */
package com.talvetor.palmHospital.doctors;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one doctors_guahao_doctor_item row, filled by DoctorListAdapter.bindViews.
 */
class DoctorViewHolder {
	final DoctorListAdapter adapter;
	TextView nameView;
	TextView techTitleView;
	TextView academicTitleView;
	TextView introView;
	ImageView avatarView;
	TextView scheduleFlagView;
	TextView hospitalView;
	TextView deptView;

	DoctorViewHolder(DoctorListAdapter adapter) {
		this.adapter = adapter;
	}
}
