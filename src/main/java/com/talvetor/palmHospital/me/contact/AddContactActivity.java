/*
 * Collects and saves a new contact. onCreate sets a custom action bar with back and next buttons
 * and makes both the gender row and its label open a gender picker. Next runs validateInput and
 * keeps the resulting ContactEntity in contact; the confirm dialog appears only when that result
 * is not null. submitContact starts AddContactTask with the stored contact, so it depends on an
 * earlier successful validation.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.common.util.InputValidator;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.view.ListSelectDialog;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.entity.Gender;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Form for a new contact (the completion form's layout). Save checks the fields in
 * PerfectContactActivity's order and asks to confirm; the confirmation saves the contact
 * (AddContactTask) and the screen returns RESULT_OK.
 */
@ContentView(R.layout.perfect_contact_activity)
public class AddContactActivity extends BaseActivity implements OnClickListener {

	@InjectView(R.id.name)
	private EditText nameEdit;
	@InjectView(R.id.cardNo)
	private EditText cardNoEdit;
	@InjectView(R.id.phone)
	private EditText phoneEdit;
	@InjectView(R.id.sex_layout)
	private View sexLayout;
	/**
	 * Not private, unlike the other injected views, so classes in this package can reach it.
	 */
	@InjectView(R.id.sex)
	TextView genderView;
	Gender gender;
	private ContactEntity contact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBarUtil.setCustomActionBar(this, getActionBar(), getResources().getDrawable(R.drawable.ic_back),
				getString(R.string.contact_add_title),
				getString(R.string.actionbar_perfect_personal_info_next), null);
		sexLayout.setOnClickListener(this);
		genderView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_home_btn:
			finish();
			break;
		case R.id.actionbar_next_step:
			// Kept in a field because the dialog's listeners act later. A failed check stores null
			// and shows no dialog.
			contact = validateInput();
			if (contact != null) {
				new AlertDialog.Builder(this).setTitle(R.string.tishi)
						.setMessage(R.string.contact_add_confirm)
						.setPositiveButton(R.string.person_center_alert_btn_sure,
								new AddContactRetryListener(this,
										getString(R.string.person_center_system_error)))
						.setNegativeButton(R.string.person_center_alert_btn_cancle,
								new AddContactDismissListener(this))
						.show();
			}
			break;
		case R.id.sex_layout:
		case R.id.sex:
			// Labels are in male, female order, and the picker's listener receives the same array.
			String[] data = { Gender.MALE.getLabel(this), Gender.FEMALE.getLabel(this) };
			// The dialog is built first and its list's listener set after, because the listener
			// needs the dialog.
			ListSelectDialog d = new ListSelectDialog(this, new GenderAdapter(this, this, true, data));
			d.getOptionList().setOnItemClickListener(new GenderItemClickListener(this, data, d));
			break;
		}
	}

	/**
	 * Uses the contact from the last successful validation; before any validation it passes null
	 * to the task.
	 */
	final void submitContact() {
		new AddContactTask(this, contact, new AddContactSaveCallback(this)).execute();
	}

	/**
	 * Gives helper classes this activity as a Context.
	 */
	final Context getActivityContext() {
		return this;
	}

	/**
	 * Returns null after the toast of the first failed check.
	 */
	private ContactEntity validateInput() {
		// Each value is trimmed, so input made only of spaces counts as empty.
		String name = nameEdit.getText().toString().trim();
		String idCardNo = cardNoEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		// Checks run in a fixed order and the first failure wins: empty name, non-Chinese name,
		// empty ID number, bad ID format, empty phone, bad phone, then missing gender; 0 means
		// every check passed. Example: a valid name with an empty ID number gives
		// person_center_cardid_notnull even if the phone is also empty.
		int error = name.length() <= 0 ? R.string.person_center_name_nunull
				: !InputValidator.isChineseName(name) ? R.string.person_center_name_chinese
				: idCardNo.length() <= 0 ? R.string.person_center_cardid_notnull
				: !InputValidator.isIdCardNo(idCardNo) ? R.string.person_center_cardid_format_error
				: phone.length() <= 0 ? R.string.person_center_phonenum_notnull
				: !InputValidator.isPhoneNumber(phone) ? R.string.person_center_phonenum_format_error
				: gender == null ? R.string.person_center_gender_notnull : 0;
		if (error != 0) {
			ToastUtil.show(this, error);
			return null;
		}
		ContactEntity entity = new ContactEntity();
		entity.setName(name);
		entity.setCardNo(idCardNo);
		entity.setPhone(phone);
		entity.setGender(gender);
		return entity;
	}
}
