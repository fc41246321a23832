/*
 * Caches the name, department and date text views of one FeeMListAdapter row.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.widget.TextView;

class FeeMListHolder {
    public TextView nameView, deptView, dateView;
    final FeeMListAdapter adapter;
    FeeMListHolder(FeeMListAdapter adapter) {
       this.adapter = adapter;
   }
}
