package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.common.util.InputValidator;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.palmHospital.home.HomeActivity;
import com.talvetor.palmHospital.me.PersonalInfoLoadTask;
import com.talvetor.palmHospital.me.SavePersonalInfoTask;
import com.talvetor.palmHospital.task.SendVerifyCodeTask;
import com.talvetor.palmHospital.view.GenderDialog;
import com.talvetor.server.entity.Gender;
import com.talvetor.server.entity.PersonalInfo;
import com.talvetor.server.entity.RegisterType;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * Form for completing the user's own info. With the register extra set to true, it shows a skip
 * link and back goes home instead of just finishing.
 */
@ContentView(R.layout.perfect_presonal_info_activity)
public class PerfectPresonalInfoActivity extends BaseActivity implements
		OnClickListener {

	@Inject
	Application application;
	@InjectView(R.id.header_text)
	private TextView headerText;
	@InjectView(R.id.name)
	private EditText nameEdit;
	@InjectView(R.id.cardNo)
	private EditText cardNoEdit;
	@InjectView(R.id.phone)
	private EditText phoneEdit;
	@InjectView(R.id.sex_layout)
	private View sexLayout;
	@InjectView(R.id.sex)
	EditText sexEdit;
	@InjectView(R.id.skip_step)
	private TextView skipStepText;
	PersonalInfo personalInfo;
	int gender;
	/**
	 * Stays false when the extra is absent; newIntent never sets it.
	 */
	@InjectExtra(optional = true, value = "PerfectPresonalInfoActivity.extra_isRegister")
	private boolean isRegister = false;

	public static Intent newIntent(Context context) {
		return new Intent(context, PerfectPresonalInfoActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before fillForm, which reads personalInfo. If the cache has expired, an empty
		// PersonalInfo stands in while the load task runs, so fillForm never gets null.
		loadPersonalInfo();
		initActionBar();
		fillForm();
	}

	private void initActionBar() {
		String homeTitle = this.getString(R.string.actionbar_perfect_personal_info);
		String nextTitle = this
				.getString(R.string.actionbar_perfect_personal_info_next);
		Drawable homeIcon = getResources().getDrawable(R.drawable.ic_back);
		ActionBarUtil.setCustomActionBar(this, getActionBar(), homeIcon, homeTitle, nextTitle, null);
	}

	final void fillForm() {
		if (isRegister) {
			headerText.setText(getString(R.string.header_layout_text2));
			skipStepText.setVisibility(View.VISIBLE);
			skipStepText.setOnClickListener(this);
		}
		nameEdit.setText(personalInfo.getName());
		cardNoEdit.setText(personalInfo.getCardNo());

		String phone = personalInfo.getPhone();

		phoneEdit.setText(phone);

		// a phone number used for registration cannot be edited here
		if (personalInfo.getRegisterType() == RegisterType.PHONE && phone != null
				&& !"".endsWith(phone.trim())) {
			phoneEdit.setFocusable(false);
			phoneEdit.setEnabled(false);
			phoneEdit.setTextColor(getResources().getColor(
					R.color.text_color_3));
		}
		gender = personalInfo.getGender();
		if (gender > 0 && gender < 3) {
			sexEdit.setText(Gender.fromValue(gender).getLabel(null));
		}

		sexLayout.setOnClickListener(this);
		sexEdit.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_home_btn:
			if (isRegister) {
				goHome();
			} else {
				finish();
			}
			break;
		case R.id.actionbar_next_step:
			submit();
			break;
		case R.id.sex_layout:
		case R.id.sex:
			showGenderDialog();
			break;
		case R.id.skip_step:
			goHome();
			break;
		}
	}

	/**
	 * With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the activities
	 * above it are finished.
	 */
	private void goHome() {
		Intent it = new Intent(this, HomeActivity.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
	}

	private void showGenderDialog() {
		String maleStr = Gender.MALE.getLabel(PerfectPresonalInfoActivity.this);
		String femaleStr = Gender.FEMALE.getLabel(PerfectPresonalInfoActivity.this);
		String[] data = { maleStr, femaleStr };
		StringArrayAdapter adapter = new StringArrayAdapter(this,
				PerfectPresonalInfoActivity.this, true, data);
		GenderDialog d = new GenderDialog(this, adapter);
		d.getOptionList().setOnItemClickListener(
				new PersonalGenderItemListener(this, data, d));
	}

	/**
	 * collectInput sets the phone only when it differs from the stored one. A null phone means it
	 * is unchanged and is saved directly; a changed phone first gets a verification code sent.
	 */
	private void submit() {
		PersonalInfo info = collectInput();
		if (info != null) {
			if (info.getPhone() == null) {
				updateInfo(info, null);
			} else {
				uploadInfo(info);
			}
		}
	}

	private void uploadInfo(PersonalInfo info) {
		String phone = info.getPhone();
		SendVerifyCodeTask task = new SendVerifyCodeTask(this, phone,
				3,
				new SendVerifyCodeCallback(this, info));
		task.execute();
	}

	void openNextStep(PersonalInfo info) {
		// This request code must match the check in onActivityResult.
		startActivityForResult(
				PerfectInfoMobileVerifyActivity.newIntent(this, info),
				3);
	}

	/**
	 * Returns a PersonalInfo holding only the fields that differ from the stored info; the others
	 * are left unset. Returns null, after a toast, when a check fails or nothing changed.
	 */
	private PersonalInfo collectInput() {
		PersonalInfo info = null;
		String name = nameEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		String idCardNo = cardNoEdit.getText().toString().trim();
		if (name.length() <= 0) {
			ToastUtil.show(this, getResources().getString(
					R.string.person_center_name_nunull));
			return null;
		}
		if (!InputValidator.isChineseName(name)) {
			ToastUtil.show(this, getResources().getString(
					R.string.person_center_name_chinese));
			return null;
		}
		if (idCardNo.length() <= 0) {
			ToastUtil.show(this, getResources().getString(
					R.string.person_center_cardid_notnull));
			return null;
		}
		if (!InputValidator.isIdCardNo(idCardNo)) {
			ToastUtil.show(this, getResources().getString(
					R.string.person_center_cardid_format_error));
			return null;
		}
		if (phone.length() <= 0) {
			ToastUtil.show(this, getResources().getString(
					R.string.person_center_phonenum_notnull));
			return null;
		}
		if (!InputValidator.isPhoneNumber(phone)) {
			ToastUtil.show(this, getResources().getString(
					R.string.person_center_phonenum_format_error));
			return null;
		}
		if (gender < 1 || gender > 2) {
			ToastUtil.show(this, getResources().getString(
					R.string.person_center_gender_notnull));
			return null;
		}
		// Set by any differing field. With no difference the save is refused rather than sending
		// an empty update.
		boolean hasChange = false;

		info = new PersonalInfo();
		if (!name.equals(personalInfo.getName())) {
			info.setName(name);
			hasChange = true;
		}
		if (!phone.equals(personalInfo.getPhone())) {
			info.setPhone(phone);
			hasChange = true;
		}
		if (!idCardNo.equals(personalInfo.getCardNo())) {
			info.setCardNo(idCardNo);
			hasChange = true;
		}
		if (gender != personalInfo.getGender()) {
			info.setGender(gender);
			hasChange = true;
		}
		if (!hasChange) {
			ToastUtil.show(this, getResources().getString(
					R.string.person_center_no_change));
			return null;
		}
		return info;
	}

	private void updateInfo(PersonalInfo info, String validateCode) {
		new SavePersonalInfoTask(this, info, null,
				new PerfectInfoSaveSuccessCallback(this)).execute();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Verification finished on the next screen, so report success to the caller and close this
		// step too.
		if (requestCode == 3
				&& resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	final Activity getActivity() {
		return this;
	}

	private void loadPersonalInfo() {
		PalmHospitalApplication app = (PalmHospitalApplication) application;
		// Cached info is used while it is still valid; otherwise it is loaded from the server.
		if (!app.isPersonalInfoExpired()) {
			personalInfo = app.getPersonalInfo();
		} else {
			personalInfo = new PersonalInfo();
			new PersonalInfoLoadTask(this, new PersonalInfoLoadCallback(this))
					.execute();
		}
	}
}
