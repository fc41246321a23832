/*
 * Runnable that writes a doctor total into a DoctorListFragment's count view and reveals the
 * prefix and suffix views around it. DoctorListFragment.showCount posts it with runOnUiThread.
 */
package com.talvetor.palmHospital.doctors;

import android.view.View;

class CountUpdater implements Runnable {
	private final int count;
	final DoctorListFragment fragment;
	CountUpdater(DoctorListFragment fragment, final int count){
		this.fragment = fragment;
		this.count = count;
	}

	@Override
	public void run() {
		fragment.countView.setText(new StringBuilder().append(count).toString());
		fragment.countPrefixView.setVisibility(View.VISIBLE);
		fragment.countSuffixView.setVisibility(View.VISIBLE);
	}

}
