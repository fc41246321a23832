/*
 * Hosts the outpatient fee detail fragment. createIntent stores the four query values under the
 * same keys the @InjectExtra fields read. onCreate sets the survey_home layout and puts a new
 * InquiryFeeInfoFragment built from those values into the surveyHome container.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvetor.common.baseclass.BaseFragmentActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.common.util.IntentBuilder;
import com.talvetor.palm.shanghaidongfang.R;

import roboguice.inject.InjectExtra;

public class InquiryFeeInfoctivity extends BaseFragmentActivity implements View.OnClickListener {

	@InjectExtra(value="cardNo")
	private String cardNo;
	@InjectExtra(value="deptId")
	private String deptId;
	@InjectExtra(value="date")
	private String date;
	@InjectExtra(value="invoiceCode")
	private String invoiceCode;
	
	public static Intent createIntent(Activity activity,String cardNo,String deptId,String date,String invoiceCode){
		Intent intent = new IntentBuilder(activity, InquiryFeeInfoctivity.class).getIntent();
		// These key names must match the InjectExtra values on the fields exactly.
		intent.putExtra("cardNo", cardNo);
		intent.putExtra("deptId", deptId);
		intent.putExtra("date", date);
		intent.putExtra("invoiceCode", invoiceCode);
		return intent;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		loadInfoFragment();
	}
	private void initLayout() {
		setContentView(R.layout.survey_home);
		setupActionBar();
	}
	private void setupActionBar() {
		ActionBarUtil.setBackTitle(this, getActionBar(), "门诊费用详情");
	}
	private void loadInfoFragment() {
		// Runs on every onCreate, including recreation, replacing any restored fragment with a new
		// one built from the extras.
		getSupportFragmentManager().beginTransaction().replace(R.id.surveyHome, InquiryFeeInfoFragment.newInstance(cardNo, deptId, date, invoiceCode)).commit();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.actionbar_home_btn:
			finish();
			break;
		}

	}

}
