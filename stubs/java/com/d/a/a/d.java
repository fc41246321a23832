/*
 * Stand-in for the shrunk resize transform.
 */
package com.d.a.a;

import android.graphics.Bitmap;

public class d implements com.a.a.d {
    private final int width;
    private final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Bitmap a(Bitmap source) {
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
