/*
 * Shows name and value pairs, such as fee items and their total, as rows of inquiry_info_item.
 * Recycled rows are reused through a DeptFeeHolder stored in the row's tag, and every other row is
 * shaded.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseListAdapter;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.DeptImgsEntity;

import java.util.List;

class FeeItemAdapter extends BaseListAdapter<DeptImgsEntity>
{
	final InquiryFeeInfoFragment fragment;

	public FeeItemAdapter(InquiryFeeInfoFragment infoFragment, Activity activity,List objects)
	{
		// The raw list is cast unchecked, so an element that is not a DeptImgsEntity fails only
		// when its row is drawn.
		super(activity, (List<DeptImgsEntity>) objects);
		fragment = infoFragment;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		DeptFeeHolder holder;
		// bindHolder looks up the four child views once per inflated row; recycled rows reuse them
		// from the tag.
		if (convertView == null){
			holder = new DeptFeeHolder(this);
			convertView = inflater.inflate(R.layout.inquiry_info_item, null);
			bindHolder(convertView, holder);
			convertView.setTag(holder);
		}else{
			holder = (DeptFeeHolder) convertView.getTag();
		}
		
		// Even positions (0, 2, 4 and so on) get the yuan_t_2 background on both halves; odd ones
		// none, as a recycled row may carry it.
		if(position%2==0||position==0){
			holder.leftLayout.setBackgroundResource(R.drawable.yuan_t_2);
			holder.rightLayout.setBackgroundResource(R.drawable.yuan_t_2);
		}else{
			holder.leftLayout.setBackgroundResource(0);
			holder.rightLayout.setBackgroundResource(0);
		}
		
		DeptImgsEntity deptImgsEntity = items.get(position);
		holder.nameView.setText(deptImgsEntity.getName());
		// The value is shown as given, with no formatting; the total row built by FeeListCallback
		// is already rounded to two decimals.
		holder.feeView.setText(deptImgsEntity.getValue());
		
		return convertView;
	}

	private void bindHolder(View view,DeptFeeHolder deptFeeHolder){
		
		deptFeeHolder.nameView = (TextView) view.findViewById(R.id.mingzi);
		deptFeeHolder.feeView = (TextView) view.findViewById(R.id.fee);
		deptFeeHolder.leftLayout = (RelativeLayout) view.findViewById(R.id.re_b_1);
		deptFeeHolder.rightLayout = (RelativeLayout) view.findViewById(R.id.re_b_2);
	}
	
}
