/*
 * Hosts the inpatient fee list. InquiryFeeActivity passes the inpatient number as the cardNo
 * extra, which is read back through @InjectExtra. onCreate places a new FeeZListFragment for it
 * into the surveyHome container.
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

public class InquiryFeeMListActivity extends BaseFragmentActivity implements View.OnClickListener{

	@InjectExtra(value="cardNo")
	private String cardNo;
	
	public static Intent createIntent(Activity activity,String cardNo){
		Intent intent = new IntentBuilder(activity, InquiryFeeMListActivity.class).getIntent();
		// The extra is named cardNo even when it carries an inpatient number.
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
		ActionBarUtil.setBackTitle(this, getActionBar(), "住院费用");
	}
	private void loadListFragment() {
		// Runs on every onCreate, so recreation swaps in a new fragment built from the extra.
		getSupportFragmentManager().beginTransaction().replace(R.id.surveyHome, FeeZListFragment.newInstance(cardNo)).commit();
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
