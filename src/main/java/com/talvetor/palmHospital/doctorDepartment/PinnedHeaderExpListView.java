package com.talvetor.palmHospital.doctorDepartment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose pinned header, a group row laid over its top, names the group of the
 * first visible row; a click on the header opens or closes that group. DeptExpandableAdapter, as
 * its scroll listener, calls updatePinnedHeader.
 */
public class PinnedHeaderExpListView extends ExpandableListView {

	private View headerView;

	public PinnedHeaderExpListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeaderView(View headerView) {
		this.headerView = headerView;
	}

	public void updatePinnedHeader(int firstVisibleItem) {
		long position = getExpandableListPosition(firstVisibleItem);
		int group = getPackedPositionGroup(position);
		// No group (an empty list) hides the header.
		headerView.setVisibility(group < 0 ? View.GONE : View.VISIBLE);
		if (group >= 0) {
			((DeptExpandableAdapter) getExpandableListAdapter()).bindGroupView(headerView, group,
					getPackedPositionChild(position));
			headerView.setOnClickListener(new GroupToggleListener(this, group));
		}
	}
}
