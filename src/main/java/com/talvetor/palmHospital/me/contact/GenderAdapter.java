package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.content.Context;

/**
 * The rows of a sex dialog, with a cancel row when asked: a StringArrayAdapter for any activity
 * (which it does not keep).
 */
class GenderAdapter extends StringArrayAdapter {

    GenderAdapter(Activity activity, Context context, boolean showCancel, String[] items) {
        super(null, context, showCancel, items);
    }
}
