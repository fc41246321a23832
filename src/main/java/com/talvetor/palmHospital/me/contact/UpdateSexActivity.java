/*
 * Hosts GenderEditFragment in userContainer to change a contact's sex, built from the sex and pid
 * extras. The action bar shows 性别 with a 保存 button; the next button makes the fragment submit, and
 * the home button finishes. As in UpdatePhoneActivity, the fragment is created only on a fresh
 * start and is otherwise found again by its tag.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.talvetor.common.baseclass.BaseFragmentActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;

import roboguice.inject.InjectExtra;

/**
 * 就诊人性别
 * 
 */
public class UpdateSexActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private GenderEditFragment fragment;
	@InjectExtra("sex")
	private int sex;
	@InjectExtra("pid")
	private String pid;

	/**
	 * intent获取
	 * 
	 * @param context
	 * @param sex
	 *            性别
	 * @param pid
	 *            id
	 * @return
	 */
	public static Intent newIntent(Context context, int sex, String pid) {
		Intent intent = new Intent(context, UpdateSexActivity.class);
		intent.putExtra("sex", sex);
		intent.putExtra("pid", pid);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView();
		initActionBar();
		initFragment(savedInstanceState);
	}

	private void initContentView() {
		setContentView(R.layout.personal_contact_activity_contact_choose_user);
	}

	private void initActionBar() {
		ActionBar actionBar = getActionBar();
		Drawable drawable = this.getResources().getDrawable(R.drawable.ic_back);
		ActionBarUtil.setCustomActionBar(this, actionBar, drawable, "性别",
				"保存", null);
	}

	private void initFragment(Bundle savedInstanceState) {
		// On re-creation the fragment manager has restored the fragment, so a new one is not built
		// from the extras.
		if (null == savedInstanceState) {
			fragment = (GenderEditFragment) GenderEditFragment.newInstance(sex,
					pid);
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			String tag = "updateSexAc";
			transaction.replace(R.id.userContainer, fragment, tag);
			transaction.commit();
		} else {
			FragmentManager manager = getSupportFragmentManager();
			String tag = "updateSexAc";
			// Must use the same tag as the add above; otherwise fragment stays null and submit
			// throws.
			fragment = (GenderEditFragment) manager.findFragmentByTag(tag);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_home_btn:
			finish();
			break;
		case R.id.actionbar_next_step:
			fragment.submit();
			break;

		default:
			break;
		}

	}
}
