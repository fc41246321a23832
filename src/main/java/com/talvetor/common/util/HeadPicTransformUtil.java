/*
 * Creates on first call, then caches in static fields, one large and one small head picture
 * transform, each built from the intrinsic width and height of its mask drawable together with the
 * mask and blend drawable ids. Later calls return the cached object whatever context they pass.
 */
package com.talvetor.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.talvetor.palm.shanghaidongfang.R;

public class HeadPicTransformUtil {

	private static com.a.a.d largeTransform = null;
	private static com.a.a.d smallTransform = null;

	public static com.a.a.d getLargeTransform(Context context) {
		if (largeTransform == null) {
			Drawable mask = context.getResources().getDrawable(R.drawable.head_pic_mask);
			int w = mask.getIntrinsicWidth();
			int h = mask.getIntrinsicHeight();
			largeTransform = new com.d.a.a.c(
					new com.d.a.a.d(w, h),
					new com.d.a.a.b(context, R.drawable.head_pic_mask),
					new com.d.a.a.a(context, R.drawable.head_pic_blend, true));
		}
		return largeTransform;
	}

	public static com.a.a.d getSmallTransform(Context context) {
		if (smallTransform == null) {
			Drawable mask = context.getResources().getDrawable(R.drawable.head_pic_mask_small);
			int w = mask.getIntrinsicWidth();
			int h = mask.getIntrinsicHeight();
			smallTransform = new com.d.a.a.c(
					new com.d.a.a.d(w, h),
					new com.d.a.a.b(context, R.drawable.head_pic_mask_small),
					new com.d.a.a.a(context, R.drawable.head_pic_blend_small, true));
		}
		return smallTransform;
	}
}
