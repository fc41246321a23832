package com.talvetor.palmHospital.me.contact;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.common.util.InputValidator;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.view.GenderDialog;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.entity.Gender;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * Form for completing the contact passed in under the "contact" extra. On submit it writes into
 * that same object and sends it with ContactUpdateTask.
 */
@ContentView(R.layout.perfect_contact_activity)
public class PerfectContactActivity extends BaseActivity implements
		OnClickListener {

	@Inject
	Application application;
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
	@InjectExtra("contact")
	private ContactEntity contact;
	/**
	 * Numeric gender value. Only 1 and 2 count as chosen; any other value leaves the field blank
	 * and blocks submit.
	 */
	int gender;

	public static Intent newIntent(Context context, ContactEntity contact) {
		Intent it = new Intent(context, PerfectContactActivity.class);
		it.putExtra("contact", contact);
		return it;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActionBar();
		fillForm();
	}

	private void initActionBar() {
		String homeTitle = "完善就诊人信息";
		String nextTitle = this
				.getString(R.string.actionbar_perfect_personal_info_next);
		Drawable homeIcon = getResources().getDrawable(R.drawable.ic_back);
		ActionBarUtil.setCustomActionBar(this, getActionBar(), homeIcon, homeTitle, nextTitle, null);
	}

	private void fillForm() {

		nameEdit.setText(contact.getName());
		cardNoEdit.setText(contact.getCardNo());

		String phone = contact.getPhone();

		phoneEdit.setText(phone);

		// A contact without a gender (0) or with values outside 1..2 leaves the sex field empty.
		gender = contact.getGender() == null ? 0 : contact.getGender().getValue();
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
			finish();
			break;
		case R.id.actionbar_next_step:
			submit();
			break;
		case R.id.sex_layout:
		case R.id.sex:
			showGenderDialog();
			break;
		}
	}

	private void showGenderDialog() {
		String maleStr = Gender.MALE.getLabel(PerfectContactActivity.this);
		String femaleStr = Gender.FEMALE.getLabel(PerfectContactActivity.this);
		// Male comes first, then female. The item listener gets the same array as the adapter.
		String[] data = { maleStr, femaleStr };
		GenderAdapter adapter = new GenderAdapter(this,
				PerfectContactActivity.this, true, data);
		GenderDialog d = new GenderDialog(this, adapter);
		d.getOptionList().setOnItemClickListener(
				new GenderItemListener(this, data, d));
	}

	private void submit() {
		// A null result means a check failed and a toast was already shown, so nothing is sent.
		ContactEntity contact = validateInput();
		if (contact != null) {
			ContactUpdateTask task = new ContactUpdateTask(this, contact,
					new ContactUpdateCallback(this));
			task.execute();
		}
	}

	/**
	 * Checks run in the order name, ID card, phone, gender and stop at the first failure, so only
	 * one toast shows. When every check passes, the injected contact's fields are overwritten and
	 * that object is returned.
	 */
	private ContactEntity validateInput() {
		String name = nameEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		String idCardNo = cardNoEdit.getText().toString().trim();
		String desStr = sexEdit.getText().toString().trim();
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

		contact.setName(name);
		contact.setCardNo(idCardNo);
		contact.setPhone(phone);
		contact.setGender(Gender.fromValue(gender));
		return contact;
	}

}
