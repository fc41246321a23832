/*
 * Handles a tap in the gender picker list of the add-contact screen. Row 0 sets MALE and row 1
 * sets FEMALE; then the label shows the chosen gender and the dialog closes.
 */
package com.talvetor.palmHospital.me.contact;

import android.view.View;
import android.widget.AdapterView;

import com.talvetor.palmHospital.view.ListSelectDialog;
import com.talvetor.server.entity.Gender;

class GenderItemClickListener implements AdapterView.OnItemClickListener {

    final AddContactActivity activity;
    private final String[] items;
    private final ListSelectDialog dialog;

    GenderItemClickListener(AddContactActivity activity, String[] items, ListSelectDialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {

        // A row at index items.length, one past the last item, only closes the dialog. With two
        // items, index 2 does this.
        if (index == items.length) {
            // close dialog
            dialog.dismiss();
        } else {
            // Any other index leaves gender unchanged, but the label is still refreshed from the
            // current value.
            switch (index) {
                case 0:
                    activity.gender = Gender.MALE;
                    break;
                case 1:
                    activity.gender = Gender.FEMALE;
                    break;
            }
            activity.genderView.setText(activity.gender
                    .getDisplayName(null));
            dialog.dismiss();
        }
    }

}
