/*
 * Entry screen for fee lookup with two inputs, an outpatient card number and an inpatient number,
 * each prefilled from LocalStorage under the shdf group. Pressing either button first requires
 * real-name verification. An unverified user is sent to RealNameVerifyActivity and must press
 * again afterwards. A non-blank input is trimmed, saved back to storage and passed as cardNo. The
 * outpatient card goes to InquiryFeeListActivity and the inpatient number to
 * InquiryFeeMListActivity.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.palmHospital.me.RealNameVerifyActivity;
import com.talvetor.server.entity.PersonalInfo;
import com.talvetor.server.storage.LocalStorage;

public class InquiryFeeActivity extends BaseActivity implements View.OnClickListener{

	private EditText menCardEdit;
	private EditText hospitalizedEdit;
	private Button menCardButton;
	private Button hospitalizedButton;
	/**
	 * Read from the application in initViews and again after any activity result; it must be set
	 * there before this screen opens, since ensureRealNameVerified reads it unguarded.
	 */
	private PersonalInfo personalInfo;
	private LocalStorage cardStore = new LocalStorage(this);
	
	@Inject
	protected Application application;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}
	private void initViews() {
		setContentView(R.layout.inquiryfee_activity);
		setupActionBar();
		personalInfo = ((PalmHospitalApplication)application).getPersonalInfo();
		menCardButton = (Button) findViewById(R.id.menBut);
		hospitalizedButton = (Button) findViewById(R.id.zhuBut);
		menCardEdit = (EditText) findViewById(R.id.menEdi);
		hospitalizedEdit = (EditText) findViewById(R.id.zhuEdi);
		menCardButton.setOnClickListener(this);
		hospitalizedButton.setOnClickListener(this);
		//门诊卡号和住院号从本地存储取出
		String storedMenCard = cardStore.getString("shdf", "menCard");
		String storedZhuCard = cardStore.getString("shdf", "zhuCard");
		menCardEdit.setText(storedMenCard);
		hospitalizedEdit.setText(storedZhuCard);
	}
	private void setupActionBar() {
		ActionBarUtil.setBackTitle(this, getActionBar(), "费用查询");
	}
	
	@Override
	public void onClick(View v) {
		String menCard;
		String zhuCard;
		switch(v.getId()){
		case R.id.actionbar_home_btn:
			finish();
			break;
		case R.id.menBut:
			if(!ensureRealNameVerified()){
				return;
			}
			// trim makes input of only spaces count as empty, so it is neither saved nor
			// submitted.
			menCard = menCardEdit.getText().toString().trim();
			if(menCard.equals("") || menCard == null){
				ToastUtil.show(InquiryFeeActivity.this, "门诊卡号不能为空");
			}else{
				// Saved before navigating so the number is prefilled next time the screen opens.
				cardStore.putString("shdf", "menCard", menCard);
				startActivity(InquiryFeeListActivity.createIntent(this, menCard));
			}
			break;
		case R.id.zhuBut:
			if(!ensureRealNameVerified()){
				return;
			}
			zhuCard = hospitalizedEdit.getText().toString().trim();
			if(zhuCard.equals("") || zhuCard == null){
				ToastUtil.show(InquiryFeeActivity.this, "住院号不能为空");
			}else{
				cardStore.putString("shdf", "zhuCard", zhuCard);
				startActivity(InquiryFeeMListActivity.createIntent(this, zhuCard));
			}
			break;
		}
			
	}
	/**
	   * 实名验证是否验证
	   */
	  private boolean ensureRealNameVerified() {
	    // Returns true only when verifyState is not 0. Otherwise it starts verification for a
	    // result with request code 7 and returns false, so the caller stops without searching.
	    boolean verified = false;
	    // 如果验证状态为0，需要进行实名认证
	    if (personalInfo.getVerifyState() == 0)
	      startActivityForResult(RealNameVerifyActivity.createIntent(this,personalInfo.getName(), 2), 7);
	    else
	      verified = true;
	    return verified;
	  }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Re-reads personal info for any request or result code, so a completed verification is
		// seen on the next button press.
		personalInfo = ((PalmHospitalApplication)application).getPersonalInfo();
	}
}
