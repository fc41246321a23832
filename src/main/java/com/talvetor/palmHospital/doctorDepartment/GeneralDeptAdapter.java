/*
 * Renders a flat list of GeneralDepartment names, one row each, and marks a single selected row
 * with a white background. The selected index starts at 0 and changes through setSelectedPosition,
 * which redraws the list.
 */
package com.talvetor.palmHospital.doctorDepartment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseListAdapter;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.GeneralDepartment;

import java.util.List;

public class GeneralDeptAdapter extends
		BaseListAdapter<GeneralDepartment> {

	private int selectedPosition = 0;
	private Activity activity;
	
	public GeneralDeptAdapter(Activity activity,
			List<GeneralDepartment> items) {
		super(activity, items);
		this.activity = activity;
	}
	
	/**
	 * There is no range check: a value that matches no position simply leaves every row
	 * unselected.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GeneralDepartment dept = items.get(position);
		TextView titleView = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.doctors_general_dept_item, null);
			titleView = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(titleView);
		} else {
			titleView = (TextView) convertView.getTag();
		}
		titleView.setText(dept.getName());
		// Both branches set a background because a recycled row may still carry the previous
		// selection's white.
		if(selectedPosition == position){
			titleView.setBackgroundResource(R.color.white);// 选中项背景
		}else{
			titleView.setBackgroundResource(R.color.transparent);// 其他项背景
		}
		return convertView;
	}

}
