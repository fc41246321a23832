/*
 * Hosts the outpatient fee list. createIntent puts the card number under cardNo and the
 * @InjectExtra field reads it back. onCreate then places a new FeeMListFragment for that number
 * into the surveyHome container of the survey_home layout.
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

public class InquiryFeeListActivity extends BaseFragmentActivity implements View.OnClickListener{
	
	@InjectExtra(value="cardNo")
	private String cardNo;

	public static Intent createIntent(Activity activity,String cardNo){
		Intent intent = new IntentBuilder(activity, InquiryFeeListActivity.class).getIntent();
		intent.putExtra("cardNo", cardNo);
		return intent;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		loadListFragment();
	}
	private void initLayout() {
		setContentView(R.layout.survey_home);
		setupActionBar();
	}
	private void setupActionBar() {
		ActionBarUtil.setBackTitle(this, getActionBar(), "门诊费用");
	}
	private void loadListFragment() {
		// Replaces on every onCreate, so after recreation a new fragment built from the extra
		// takes the place of any restored one.
		getSupportFragmentManager().beginTransaction().replace(R.id.surveyHome, FeeMListFragment.newInstance(cardNo)).commit();
	}
	

	@Override
	public void onClick(View v) {
		// Only the action bar home button is handled; it closes this screen.
		switch(v.getId()){
		case R.id.actionbar_home_btn:
			finish();
			break;
		}

	}
}
