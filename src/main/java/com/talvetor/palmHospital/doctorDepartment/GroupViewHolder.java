/*
 * Caches the title and arrow views of one inflated group row, so that
 * DeptExpandableAdapter.getGroupView looks them up only once per row. It also keeps the adapter
 * that created it.
 */
package com.talvetor.palmHospital.doctorDepartment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.palm.shanghaidongfang.R;

class GroupViewHolder {
	final DeptExpandableAdapter adapter;
	TextView titleView;
    ImageView arrowView;
    
    public GroupViewHolder(DeptExpandableAdapter adapter, View view){
    	this.adapter = adapter;
    	titleView = (TextView) view.findViewById(R.id.textDept);
        arrowView = (ImageView) view.findViewById(R.id.imageView1);
    }
}
