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
		String[][] table = (String[][]) Array.newInstance(String.class,num+1,2);
		BigDecimal totalMoney = BigDecimal.ZERO;
		for (int i = 0; i < num; i++)
		{
			table[i][0]=result.get(i).getItemName();
			table[i][1]=result.get(i).getAmount();
			// Each amount must parse as a number, or NumberFormatException ends the method before
			// the adapter is set.
			totalMoney = totalMoney.add(new BigDecimal(result.get(i).getAmount().trim()));
		}
		table[num][0]="总金额";
		// The exact sum is shown with two decimals, so amounts "12.5" and "7.5" give "20.00".
		table[num][1]= totalMoney.setScale(2, RoundingMode.HALF_UP).toPlainString();
		for (int i = 0; i < table.length; i++)
		{
			DeptImgsEntity row = new DeptImgsEntity();
			row.setName(table[i][0]);
			row.setValue(table[i][1]);
			fragment.items.add(row);
		}
		fragment.adapter=new FeeItemAdapter(fragment, fragment.getActivity(), fragment.items);
		fragment.listView.setAdapter(fragment.adapter);
	}

	@Override
	public void onException(Exception e)
	{
	}

}
