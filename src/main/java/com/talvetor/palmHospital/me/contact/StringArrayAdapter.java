/*
 * Serves a fixed string array to PopupListAdapter: the row count is the array length, and each
 * position yields the same string as both item and display text. A position outside the array
 * throws ArrayIndexOutOfBoundsException.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.Context;

import com.talvetor.common.util.PopupListAdapter;

class StringArrayAdapter extends
        PopupListAdapter {

    final PerfectPresonalInfoActivity activity;

    private String[] items;

    public StringArrayAdapter(PerfectPresonalInfoActivity perfectPresonalInfoActivity, Context context,
                              boolean showCancel, String[] items) {
        super(context, showCancel);
        this.activity = perfectPresonalInfoActivity;
        this.items = items;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    protected int getItemCount() {
        return items.length;
    }

    @Override
    protected String getItemText(int position) {
        return items[position];
    }
}
