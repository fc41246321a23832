package com.talvetor.palmHospital.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A dialog listing an adapter's rows; it shows itself when created. Callers set the row click
 * listener on getOptionList().
 */
public class ListSelectDialog extends Dialog {

    private final ListView optionList;

    public ListSelectDialog(Context context, ListAdapter adapter) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        optionList = new ListView(context);
        optionList.setAdapter(adapter);
        setContentView(optionList);
        show();
    }

    public ListView getOptionList() {
        return optionList;
    }
}
