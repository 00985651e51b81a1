/*
 * Both toGray methods return a greyed copy and apply their own new zero-saturation filter. The
 * bitmap version draws into a new ARGB_8888 bitmap of the source's size, so the source is left as
 * it was.
 */
package com.nd.commplatform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * Grey copies of icons, for locked achievements and switched-off modules.
 */
public class GrayDrawableHelper {

	private static ColorMatrixColorFilter grayFilter() {
		ColorMatrix matrix = new ColorMatrix();
		// Saturation 0 maps each pixel to a grey level, and alpha is unchanged.
		matrix.setSaturation(0);
		return new ColorMatrixColorFilter(matrix);
	}

	public static Bitmap toGray(Bitmap src) {
		Bitmap gray = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(grayFilter());
		new Canvas(gray).drawBitmap(src, 0, 0, paint);
		return gray;
	}

	public static Drawable toGray(Drawable src) {
		Drawable.ConstantState state = src.getConstantState();
		// mutate() keeps the filter off other drawables that share this constant state. Without a
		// constant state, src itself is mutated and greyed.
		Drawable gray = (state != null ? state.newDrawable() : src).mutate();
		gray.setColorFilter(grayFilter());
		return gray;
	}
}
