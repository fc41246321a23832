package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.palmHospital.task.ClinicCardListTask;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.entity.Gender;
import com.talvetor.server.entity.JiuZhenKaEntity;
import com.talvetor.server.entity.PersonalInfo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * Detail screen for one contact. It shows the fields, opens the editors for each, sets the contact
 * as default, and deletes it after confirmation.
 */
@ContentView(R.layout.update_contact_activity)
public class UpdateContactActivity extends BaseActivity implements
		OnClickListener {

	@Inject
	Application application;

	@InjectView(R.id.name)
	private TextView nameText;
	@InjectView(R.id.age_layout)
	private View ageLayout;
	@InjectView(R.id.age)
	private TextView ageText;
	@InjectView(R.id.cardNo)
	private TextView cardNoText;
	@InjectView(R.id.sex_layout)
	private View sexLayout;
	@InjectView(R.id.sex)
	private TextView sexText;
	@InjectView(R.id.phone_layout)
	private View phoneLayout;
	@InjectView(R.id.phone_text)
	private TextView phoneText;
	@InjectView(R.id.clinic)
	TextView clinicText;
	@InjectView(R.id.set_default)
	Button setDefaultButton;

	@InjectExtra("PerfectPresonalInfoActivity.extra_contact")
	ContactEntity contact;
	ArrayList<JiuZhenKaEntity> clinicList;

	@Nullable
	@InjectExtra(optional = true, value = "standby_contact_id")
	String standbyContactId;

	PersonalInfo personalInfo;
	String selectedClinicId = "";
	private String phone = "";
	ResultCallback<Boolean> setDefaultCallback = new ClinicCardDeleteCallback(this);
	ResultCallback<List<JiuZhenKaEntity>> clinicListCallback = new ClinicCardSyncCallback(this);
	ResultCallback<Boolean> deleteCallback = new ClinicCardResyncCallback(this);
	
	ResultCallback<List<JiuZhenKaEntity>> clinicRefreshCallback = new ClinicCardRefreshCallback(this);

	public static Intent newIntent(Context context, ContactEntity contact,
			String standbyId) {
		Intent acIntent = new Intent(context, UpdateContactActivity.class);
		acIntent.putExtra("PerfectPresonalInfoActivity.extra_contact", contact);
		acIntent.putExtra("standby_contact_id", standbyId);
		return acIntent;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before fillForm, which uses its phone lock flag.
		personalInfo = ((PalmHospitalApplication) application).getPersonalInfo();
		initActionBar();
		fillForm();
		loadData();
	}

	private void initActionBar() {
		String title = "就诊人详情";
		Drawable homeIcon = getResources().getDrawable(R.drawable.ic_back);
		ActionBarUtil.setCustomActionBar(this, getActionBar(), homeIcon, title, "删除", null);

	}

	final void fillForm() {
		// Keeps the phone in the field as well as in the local variable.
		String phone = this.phone = contact.getPhone();
		nameText.setText(contact.getName());
		cardNoText.setText(contact.getCardNo());

		Gender gender = contact.getGender();
		if (gender!=null) {
			sexText.setText(contact.getGender().getLabel(null));
		}else{
			sexText.setText("未知");
		}
		

		ageText.setText(contact.getAge());

		// Only a contact that is not already the default offers the set-default button.
		if (contact.isDefault()) {
			setDefaultButton.setVisibility(View.GONE);
		} else {
			setDefaultButton.setVisibility(View.VISIBLE);
		}

		phoneText.setText(phone);
		// The phone row opens its editor only when the lock flag is 0. Any other value leaves the
		// row unclickable.
		if (personalInfo.getPhoneLockFlag() == 0) {
			phoneLayout.setOnClickListener(this);
		}
		setDefaultButton.setOnClickListener(this);
		ageLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		findViewById(R.id.name_layout).setOnClickListener(this);
		findViewById(R.id.clinic_layout).setOnClickListener(this);
		findViewById(R.id.delete_contact).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_home_btn:
			// Leaving always reports RESULT_OK so the caller reloads, whether or not anything
			// changed.
			setResult(Activity.RESULT_OK);
			finish();
			break;
		case R.id.actionbar_next_step:
			confirmDelete();
			break;
		case R.id.sex_layout:

			startActivityForResult(
					UpdateSexActivity.newIntent(this, contact.getGender() == null ? 0 : contact.getGender().getValue(), contact.getId()), 1);
			break;
		case R.id.set_default:
			setDefaultContact(contact.getId());
			break;
		case R.id.name_layout:
			openPersonalInfoEdit();
			break;
		case R.id.age_layout:
			startActivityForResult(
					UpdateAgeActivity.newIntent(this, contact.getAge(), contact.getId(), contact.getBirthday()), 1);
			break;
		case R.id.phone_layout:
			openPhoneEdit();
			break;
		case R.id.clinic_layout:
			openClinicList();
			break;
		case R.id.delete_contact:
			confirmDelete();
			break;
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key reports RESULT_OK the same way as the home button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_OK);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void openPersonalInfoEdit() {
		String name = contact.getName();
		int type = 0;
		// A null or empty name opens the editor with type 2; otherwise type 0.
		if (name == null || name.length() <= 0 || "".equals(name)) {
			type = 2;
		}
		startActivityForResult(
				UpdatePersonalInfoActivity.newIntent(this, type, personalInfo),
				11);
	}

	private void openPhoneEdit() {

		startActivityForResult(
				UpdatePhoneActivity.newIntent(this, contact.getPhone(), contact.getId(),
						0, personalInfo), 12);
	}

	private void openClinicList() {
		startActivityForResult(
				ClinicListActivity.newIntent(this, contact, clinicList, selectedClinicId),
				13);
	}


	private void confirmDelete() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		// Deletion runs only from the positive button. Cancel just dismisses the dialog.
		builder.setPositiveButton("确认", new ClinicCardDeleteListener(this));

		builder.setNegativeButton("取消", new DismissDialogListener(this));

		builder.create().show();
	}

	final void deleteContact() {
		StandbyContactTask task = new StandbyContactTask(this, contact.getId(),
				new StandbyContactCallback(this));
		task.execute();

	}

	public void setDefaultContact(String newId) {
		// A fresh entity is sent, so only the id and the default flag of 1 are set in the update.
		ContactEntity entity = new ContactEntity();
		entity.setDefaultFlag(1);
		entity.setId(newId);
		ContactUpdateTask updateTask = new ContactUpdateTask(this, entity,
				new ContactSettingCallback(this));
		updateTask.execute();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 11, 12 and 13 come from the personal info, phone and clinic editors opened
		// above. On success personalInfo is re-read from the application, the contact is reloaded,
		// and RESULT_OK is passed up.
		if (requestCode == 11
				|| requestCode == 12
				|| requestCode == 13) {
			if (resultCode == Activity.RESULT_OK) {
				personalInfo = ((PalmHospitalApplication) application).getPersonalInfo();
				reloadClinics();

				setResult(Activity.RESULT_OK);
			}
			// A changed phone also invalidates the account cache.
			if (requestCode == 12
					&& resultCode == Activity.RESULT_OK) {
				PalmHospitalApplication app = (PalmHospitalApplication) application;
				app.getAccountCache().invalidate();
				String id = personalInfo.getPersonId();
				long personId = Long.valueOf(id).longValue();
			}
		}
		
		// result codes sent back by the sex, age and phone editors
		if (resultCode==15) {
			sexText.setText("男");
			Gender gender = Gender.MALE;
			contact.setGender(gender);
		}else if (resultCode==16) {
			sexText.setText("女");
			Gender gender = Gender.FEMALE;
			contact.setGender(gender);
		}else if (resultCode==17) {
			// Code 17 requires data carrying the "fanAge" and "fanBth" extras; null data would
			// throw here.
			Bundle bundle = data.getExtras();
			String age = bundle.getString("fanAge");
			String bth = bundle.getString("fanBth");
			ageText.setText(age);
			contact.setAge(age);
			contact.setBirthday(bth);
		}else if (resultCode==18) {
			contact.setPhone(data.getStringExtra("fanPhone"));
			phoneText.setText(contact.getPhone());
		}

	}

	private void reloadClinics() {
		ContactLoadTask loadTask = new ContactLoadTask(this, contact.getId(),
				new ContactLoadCallback(this));
		loadTask.execute();
	}

	/**
	 * The contact id must be numeric, or Long.parseLong throws NumberFormatException. The two
	 * tasks run independently, with no order between them.
	 */
	final void loadData() {
		ClinicCardListTask listTask = new ClinicCardListTask(this, null,
				Long.parseLong(contact.getId()), new ClinicCardListCallback(this));
		listTask.execute();
		ContactFieldTask clinicIdTask = new ContactFieldTask(this, null, Long.parseLong(contact.getId()), new ContactFieldCallback(this));
		clinicIdTask.execute();
	}

}
