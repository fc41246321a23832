/*
 * Hosts the inpatient fee detail. createIntent stores a card number and an inpatient number under
 * keys that the @InjectExtra fields read back. onCreate places a new FeeInfoFragment built from
 * both into the surveyHome container under the title 住院费用详情.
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

public class InquiryFeeZInfoctivity extends BaseFragmentActivity implements View.OnClickListener {

	@InjectExtra(value="cardNo")
	private String cardNo;
	@InjectExtra(value="hospitalizedNumber")
	private String hospitalizedNumber;
	
	public static Intent createIntent(Activity activity,String cardNo,String hospitalizedNumber){
		Intent intent = new IntentBuilder(activity, InquiryFeeZInfoctivity.class).getIntent();
		intent.putExtra("cardNo", cardNo);
		// The key hospitalizedNumber must match the InjectExtra value on that field.
		intent.putExtra("hospitalizedNumber", hospitalizedNumber);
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
		ActionBarUtil.setBackTitle(this, getActionBar(), "住院费用详情");
	}
	private void loadInfoFragment() {
			// Runs on every onCreate, replacing any restored fragment with a new one from the
			// extras.
			getSupportFragmentManager().beginTransaction().replace(R.id.surveyHome, FeeInfoFragment.newInstance(cardNo, hospitalizedNumber)).commit();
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
