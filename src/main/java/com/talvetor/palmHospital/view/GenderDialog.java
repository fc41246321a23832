package com.talvetor.palmHospital.view;

import android.content.Context;
import android.widget.ListAdapter;

/**
 * The list dialog in which a sex is picked.
 */
public class GenderDialog extends ListSelectDialog {

    public GenderDialog(Context context, ListAdapter adapter) {
        super(context, adapter);
    }
}
