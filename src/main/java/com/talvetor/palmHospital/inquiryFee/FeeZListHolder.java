/*
 * Caches the name, start date and end date text views of one FeeZListAdapter row.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.widget.TextView;

class FeeZListHolder {
    public TextView nameView, startView, endView;
    final FeeZListAdapter adapter;

    FeeZListHolder(FeeZListAdapter feeZListAdapter) {
        adapter = feeZListAdapter;
    }
}
