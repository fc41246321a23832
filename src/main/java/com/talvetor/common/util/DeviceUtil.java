package com.talvetor.common.util;

import android.content.Context;
import android.os.Build;

public class DeviceUtil {
    /**
     * The device's model and Android release, and the app's package, as sent with an order.
     */
    public static String getDeviceInfo(Context context) {
        return Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";" + context.getPackageName();
    }
}
