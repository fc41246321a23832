package com.talvetor.palmHospital.me.contact;

import android.view.View;
import android.widget.AdapterView;

import com.talvetor.palmHospital.view.GenderDialog;

/**
 * A row of PerfectContactActivity's sex dialog: row 0 is male (1), row 1 female (2); the cancel
 * row after them only closes the dialog.
 */
class GenderItemListener implements AdapterView.OnItemClickListener {

    final PerfectContactActivity activity;
    private final String[] items;
    private final GenderDialog dialog;

    GenderItemListener(PerfectContactActivity activity, String[] items, GenderDialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        if (index < items.length) {
            activity.gender = index + 1;
            activity.sexEdit.setText(items[index]);
        }
        dialog.dismiss();
    }
}
