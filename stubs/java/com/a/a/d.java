/*
 * Stand-in for the shrunk image loader's bitmap transform.
 */
package com.a.a;

import android.graphics.Bitmap;

public interface d {
    Bitmap a(Bitmap source);
}
