/*
 * Shows short or long toasts from text or a string resource; showToast does the same as show.
 */
package com.talvetor.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        // The resource id is resolved to text through the given context.
        show(context, context.getString(resId));
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
