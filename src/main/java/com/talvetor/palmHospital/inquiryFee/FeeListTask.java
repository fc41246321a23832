/*
 * Carries one outpatient fee query to the fragment's server API in call() and returns the list of
 * fee entries. The query is made of a card number, department id, date and invoice code. The
 * constructor registers the given callback with the base task through setCallback.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.app.Activity;

import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.entity.FeeMListEntity;
import com.talvetor.server.exception.OperationFailedException;

import java.util.List;

import org.json.JSONException;

class FeeListTask extends BaseAsyncTask
{

	 private String cardNo;
	 private String deptId;
	 private String date;
	 private String invoiceCode;
	 final InquiryFeeInfoFragment fragment;
	protected FeeListTask(InquiryFeeInfoFragment infoFragment, Activity activity,String cardNo,String deptId,String date,String invoiceCode,TaskCallback callback)
	{
		super(activity);
		fragment = infoFragment;
		this.deptId=deptId;
		this.date=date;
		this.cardNo=cardNo;
		this.invoiceCode=invoiceCode;
		setCallback(callback);
	}

	public List<FeeMListEntity> loadFees() throws OperationFailedException, JSONException
	  {
	    // Uses the fragment's injected mStub, so the fragment must be injected before the task
	    // runs.
	    return fragment.mStub.getFeeItems(cardNo, deptId, date, invoiceCode);
	  }
	
	@Override
	public Object call() throws OperationFailedException, JSONException
	{
		return loadFees();
	}
}
