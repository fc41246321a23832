package com.talvetor.palmHospital.me.contact;

import android.view.View;
import android.widget.AdapterView;

import com.talvetor.palmHospital.view.GenderDialog;

/**
 * Sets the gender picked in the dialog on PerfectPresonalInfoActivity: index 0 is male (1),
 * index 1 female (2); the cancel row after the items only closes the dialog.
 */
class PersonalGenderItemListener implements AdapterView.OnItemClickListener {

    final PerfectPresonalInfoActivity activity;
    private final String[] items;
    private final GenderDialog dialog;

    PersonalGenderItemListener(PerfectPresonalInfoActivity activity, String[] items, GenderDialog dialog) {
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
