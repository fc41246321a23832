/*
 * Stand-in for the shrunk blend transform: draws a drawable over (or under) the bitmap.
 */
package com.d.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class a implements com.a.a.d {
    private final Drawable overlay;
    private final boolean onTop;

    public a(Context context, int res, boolean onTop) {
        overlay = context.getResources().getDrawable(res);
        this.onTop = onTop;
    }

    public Bitmap a(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        overlay.setBounds(0, 0, source.getWidth(), source.getHeight());
        if (!onTop) {
            overlay.draw(canvas);
        }
        canvas.drawBitmap(source, 0, 0, null);
        if (onTop) {
            overlay.draw(canvas);
        }
        return result;
    }
}
