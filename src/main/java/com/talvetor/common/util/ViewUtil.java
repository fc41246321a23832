package com.talvetor.common.util;

import android.view.View;

public class ViewUtil {
    /**
     * Takes the view out of the layout when gone is true, else shows it. A null view is left
     * alone.
     */
    public static void applyVisibility(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }

    public static void setHidden(View view, boolean hidden) {
        applyVisibility(view, hidden);
    }
}
