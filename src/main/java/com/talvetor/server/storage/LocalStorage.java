package com.talvetor.server.storage;

import android.content.Context;

/**
 * Keeps strings on the device between visits: each file is the SharedPreferences of that name.
 * The context is only used on a read or write, so it may be built before the context is attached.
 */
public class LocalStorage {
    private final Context context;

    public LocalStorage(Context context) {
        this.context = context;
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getString(String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public void putString(String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
