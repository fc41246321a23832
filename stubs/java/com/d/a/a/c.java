/*
 * Stand-in for the shrunk transform chain: resize, then mask, then blend.
 */
package com.d.a.a;

import android.graphics.Bitmap;

public class c implements com.a.a.d {
    private final com.a.a.d[] steps;

    public c(com.a.a.d... steps) {
        this.steps = steps;
    }

    public Bitmap a(Bitmap source) {
        for (com.a.a.d step : steps) {
            source = step.a(source);
        }
        return source;
    }
}
