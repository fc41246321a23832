/*
 * Row cache of the title and mark views, kept in a row's tag by HospitalListAdapter so that
 * recycled rows skip findViewById.
 */
package com.talvetor.palmHospital.home;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder {
    public TextView titleView;
    public ImageView markView;
    final HospitalListAdapter adapter;

    ListItemHolder(HospitalListAdapter adapter) {
        this.adapter = adapter;
    }
}
