package com.talvetor.palmHospital.inquiryFee;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.entity.DeptImgsEntity;
import com.talvetor.server.entity.FeeMListEntity;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the fetched fee items into name/value rows and appends a total row.
 */
class FeeListCallback implements TaskCallback<List<FeeMListEntity>>
{

	final InquiryFeeInfoFragment fragment;

	FeeListCallback(InquiryFeeInfoFragment infoFragment)
	{
		fragment = infoFragment;
	}

	@Override
	public void onSuccess(List<FeeMListEntity> result)
	{
		// result must not be null. An empty list still produces the total row, showing 0.00.
		int num = result.size();
		fragment.items = new ArrayList<DeptImgsEntity>();
		// one row per fee item plus a final total row
		String[][] item = (String[][]) Array.newInstance(String.class,num+1,2);
		BigDecimal total_money = BigDecimal.ZERO;
		for (int i = 0; i < num; i++)
		{
			item[i][0]=result.get(i).getItemName();
			item[i][1]=result.get(i).getAmount();
			// Each amount must parse as a number, or NumberFormatException ends the method before
			// the adapter is set.
			total_money = total_money.add(new BigDecimal(result.get(i).getAmount().trim()));
		}
		item[num][0]="总金额";
		// The exact sum is shown with two decimals, so amounts "12.5" and "7.5" give "20.00".
		item[num][1]= total_money.setScale(2, RoundingMode.HALF_UP).toPlainString();
		for (int i = 0; i < item.length; i++)
		{
			DeptImgsEntity amongRecords = new DeptImgsEntity();
			amongRecords.setName(item[i][0]);
			amongRecords.setValue(item[i][1]);
			fragment.items.add(amongRecords);
		}
		fragment.adapter=new FeeItemAdapter(fragment, fragment.getActivity(), fragment.items);
		fragment.listView.setAdapter(fragment.adapter);
	}

	@Override
	public void onException(Exception arg0)
	{
	}

}
