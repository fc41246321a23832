/*
 * Holds the name and fee text views and the two side layouts of one fee row, plus the
 * FeeItemAdapter given to its constructor.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.widget.RelativeLayout;
import android.widget.TextView;

class DeptFeeHolder {
    public TextView nameView;
    public TextView feeView;
    public RelativeLayout leftLayout;
    public RelativeLayout rightLayout;
    final FeeItemAdapter adapter;

    DeptFeeHolder(FeeItemAdapter feeItemAdapter) {
        adapter = feeItemAdapter;
    }
}
