/*
 * Caches the two text views and the two side layouts of one fee detail row, so FeeInfoAdapter
 * looks them up once per inflated view.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.widget.RelativeLayout;
import android.widget.TextView;

class FeeInfoHolder {
    public TextView nameView;
    public TextView feeView;
    public RelativeLayout leftLayout;
    public RelativeLayout rightLayout;
    final FeeInfoAdapter adapter;

    FeeInfoHolder(FeeInfoAdapter feeInfoAdapter) {
        adapter = feeInfoAdapter;
    }
}
