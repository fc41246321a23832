package com.talvetor.common.util;

import android.view.View;

public class ViewUtil {
    /**
     * Shows the view, or takes it out of the layout. A null view is left alone.
     */
    public static void applyVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setHidden(View view, boolean hidden) {
        applyVisibility(view, !hidden);
    }
}
