/*
 * Binds DoctorBriefEntity items to doctor rows that show the name, titles, intro, avatar,
 * hospital, department and a schedule flag. Each row uses a DoctorViewHolder whose views are found
 * once by bindViews and reused when the row is recycled. All three constructors chain to the one
 * that keeps the department and sets up imageLoader and imageOptions. Only the four-argument
 * constructor changes showSchedule from its default of true.
 */
package com.talvetor.palmHospital.doctors;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseListAdapter;
import com.talvetor.common.util.HeadPicTransformUtil;
import com.talvetor.common.util.ViewUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.Department;
import com.talvetor.server.entity.DoctorBriefEntity;

import java.util.List;

public class DoctorListAdapter extends BaseListAdapter<DoctorBriefEntity> {

	protected com.a.a.f imageLoader;
	protected com.a.a.d imageOptions;
	/**
	 * Because the default is true, the two- and three-argument constructors always show the
	 * schedule flag.
	 */
	boolean showSchedule = true;
	private Department department;

	public DoctorListAdapter(Activity activity, List<DoctorBriefEntity> list,
			Department department) {
		super(activity, list);
		this.department = department;
		imageLoader = com.a.a.f.a(activity.getApplicationContext());
		imageOptions = HeadPicTransformUtil.getSmallTransform(activity);
	}

	public DoctorListAdapter(Activity activity, List<DoctorBriefEntity> list) {
		this(activity, list, null);
	}

	public DoctorListAdapter(Activity activity, List<DoctorBriefEntity> list, Department department, boolean showSchedule){
		this(activity, list, department);
		this.showSchedule = showSchedule;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorBriefEntity entity = items.get(position);
		DoctorViewHolder holder;
		if (convertView == null) {
			holder = new DoctorViewHolder(this);
			convertView = inflater.inflate(R.layout.doctors_guahao_doctor_item, null);
			bindViews(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (DoctorViewHolder) convertView.getTag();
		}
		holder.nameView.setText(entity.getName());
		holder.academicTitleView.setText(entity.getAcademicTitle());
		holder.techTitleView.setText(entity.getTechTitle());
		holder.introView.setText("\t\t\t\t"+entity.getIntro());
		holder.academicTitleView.setText(entity.getAcademicTitle());
		// For every bind, the avatar URL, the target view and imageOptions (the small transform
		// from HeadPicTransformUtil) are handed to imageLoader.a.
		imageLoader.a(entity.getAvatarUrl(), holder.avatarView, imageOptions);
		// Visibility depends on showSchedule alone. The status check below still updates the
		// flag's text and background level even when the flag is hidden.
		if(showSchedule){
			ViewUtil.setHidden(holder.scheduleFlagView, false);
		}else{
			ViewUtil.setHidden(holder.scheduleFlagView, true);
		}
		// Status 2 sets background level 2 with doct_schedule_wu, and status 1 sets level 1 with
		// doct_schedulr_idle. Any other status leaves the flag's text and level as they already
		// were on the view.
		if(entity.getScheduleStatus() == 2){
			holder.scheduleFlagView.getBackground().setLevel(2);
			holder.scheduleFlagView.setText(R.string.doct_schedule_wu);
		}else if(entity.getScheduleStatus() == 1){
			holder.scheduleFlagView.getBackground().setLevel(1);
			holder.scheduleFlagView.setText(R.string.doct_schedulr_idle);
		}
		holder.hospitalView.setText(entity.getHospitalName());
		holder.deptView.setText(entity.getDeptName());
		return convertView;
	}

	/**
	 * Runs once per inflated row. The ids must exist in doctors_guahao_doctor_item, otherwise
	 * findViewById returns null and the matching holder fields stay null.
	 */
	private void bindViews(View convertView, DoctorViewHolder holder) {
		holder.nameView = (TextView)convertView.findViewById(R.id.doct_list_item_name);
		holder.techTitleView = (TextView)convertView.findViewById(R.id.doct_list_item_tech_title);
		holder.academicTitleView = (TextView)convertView.findViewById(R.id.doct_list_item_academic_title);
		holder.introView = (TextView)convertView.findViewById(R.id.doct_list_item_intro);
		holder.avatarView = (ImageView)convertView.findViewById(R.id.doct_list_item_avatar);
		holder.scheduleFlagView = (TextView) convertView.findViewById(R.id.flagSchedule);
		holder.hospitalView = (TextView)convertView.findViewById(R.id.doct_list_item_hospital);
		holder.deptView = (TextView)convertView.findViewById(R.id.doct_list_item_dept);
	}
}
