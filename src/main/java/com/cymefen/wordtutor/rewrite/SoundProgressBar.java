/*
 * Draws a progress bar with a 10-pixel-wide marker bitmap that slides along it. setProgress
 * records the value, and onDraw places the marker at that fraction of the width. The image is
 * decoded and scaled on the first draw and then cached in a field.
 */
package com.cymefen.wordtutor.rewrite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ProgressBar;

import com.cymefen.wordtutor.R;

import java.io.IOException;
import java.io.InputStream;

public class SoundProgressBar extends ProgressBar {
	Paint paint;
	
	public SoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		System.out.println("3");
		initPaint();

	}

	public SoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		System.out.println("2");
		initPaint();
	}
	
	private void initPaint() {
		paint = new Paint();
		paint.setColor(Color.WHITE);
	}

	private int progress = 0;
	private Bitmap bitmap =  null;
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// position of the start bitmap
		int sX = (int) ((long) getWidth() * progress / getMax()) - 5;
		
		Log.e("start x", String.valueOf(sX));
		if(bitmap == null) {
			InputStream in = getResources().openRawResource(R.drawable.position);
			Bitmap bit = BitmapFactory.decodeStream(in);
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// These scale factors make the image exactly 10 pixels wide and as tall as the view: a
			// 20×40 image in a 30-pixel-high view gives 0.5 and 0.75.
			float x = (float) (10.0/(bit.getWidth()*1.0));
			float y = (float) (getHeight() / (bit.getHeight()*1.0));
			Log.e("", "x :"+x+"  y:"+y);
			bitmap = scaleBitmap(bit, x, y);
		}
		
		if(bitmap != null) {
			canvas.drawBitmap(bitmap, sX, 0, new Paint());
		}
	}
	
	@Override
	public synchronized void setProgress(int progress) {
		this.progress = progress;
		
		super.setProgress(progress);
	}

	private static Bitmap scaleBitmap(Bitmap bitmap, float scale, float sy) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		if (scale == 1 && sy == 1) {
			return bitmap;
		}

		final Matrix matrix = new Matrix();
		matrix.reset();
		matrix.postScale(scale, sy);
		Bitmap result = null;
		// If the scaled copy cannot be allocated, the unscaled original is returned, so onDraw
		// still has a bitmap to draw.
		try {
			result = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		} catch (OutOfMemoryError e) {
			Log.e("JGraphicsUtils", "getResize OutOfMemoryError");
			result = bitmap;
			e.printStackTrace();
		}
		return result;
	}
	
}
