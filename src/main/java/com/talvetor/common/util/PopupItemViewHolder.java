package com.talvetor.common.util;

import android.widget.TextView;

/**
 * Caches the text view of one PopupListAdapter row.
 */
class PopupItemViewHolder {
    TextView textView;
    final PopupListAdapter adapter;

    PopupItemViewHolder(PopupListAdapter adapter) {
        this.adapter = adapter;
    }
}
