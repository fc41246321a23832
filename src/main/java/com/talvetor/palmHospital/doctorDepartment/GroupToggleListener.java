/*
 * Click handler that toggles one group of a PinnedHeaderExpListView, fixed to the group position
 * given at construction.
 */
package com.talvetor.palmHospital.doctorDepartment;

import android.view.View;

class GroupToggleListener implements android.view.View.OnClickListener {

	final PinnedHeaderExpListView listView;
	private final int groupPosition;
	GroupToggleListener(PinnedHeaderExpListView listView , int position){
		this.listView = listView;
		this.groupPosition = position;
	}

	@Override
	public void onClick(View v) {
		// When expandGroup returns false, the group is taken as already open, so the click
		// collapses it instead.
		if (!listView.expandGroup(groupPosition)) {
			listView.collapseGroup(groupPosition);
		}
	}
}
