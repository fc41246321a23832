package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;

import com.talvetor.common.baseclass.BaseFragmentActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;

/**
 * Screen that hosts one ContactChooseFragment. The action bar's add button hands the work to that
 * fragment.
 */
public class ContactsManageActivity extends BaseFragmentActivity implements
		OnClickListener {

	private ContactChooseFragment contactFragment;

	public static Intent newIntent(Context context) {
		return new Intent(context, ContactsManageActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupContentView();
		initActionBar();
		initFragment(savedInstanceState);
	}

	private void setupContentView() {
		setContentView(R.layout.personal_contact_activity_contact_choose);
	}

	private void initActionBar() {
		String homeTitle = this.getString(R.string.home_contacts_manage);
		String nextTitle = this.getString(R.string.add);
		Drawable homeIcon = getResources().getDrawable(R.drawable.ic_back);
		ActionBarUtil.setCustomActionBar(this, getActionBar(), homeIcon, homeTitle, nextTitle, null);
	}

	private void initFragment(Bundle savedInstanceState) {
		// The fragment is added only on a fresh start. After recreation the fragment manager
		// restores it, so it is looked up by the same "contact" tag. Both branches must use the
		// same tag.
		if (savedInstanceState == null) {
			contactFragment = new ContactChooseFragment();
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, contactFragment, "contact")
					.commit();
		} else {
			contactFragment = (ContactChooseFragment) getSupportFragmentManager()
					.findFragmentByTag("contact");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful child screen makes the list reload, and RESULT_OK is passed on to this
		// screen's own caller.
		if (resultCode == Activity.RESULT_OK) {
			contactFragment.reloadContacts();
			setResult(Activity.RESULT_OK);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_home_btn:
			finish();
			break;
		case R.id.actionbar_next_step:
			contactFragment.addContact();
			break;

		default:
			break;
		}
	}
}
