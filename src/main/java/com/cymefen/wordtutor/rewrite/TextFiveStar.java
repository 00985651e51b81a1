/*
 * Draws a row of full or empty star icons over a text view, one per entry of a state array. The
 * array is static, so every instance shares it. Each constructor resets it to fifteen zeros and
 * decodes both star images. setStarStates swaps in a new array, which onDraw spreads across the
 * width.
 */
package com.cymefen.wordtutor.rewrite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.cymefen.wordtutor.R;

import java.io.IOException;
import java.io.InputStream;

public class TextFiveStar extends TextView {

	private static int[] starStates = null;
	private Bitmap fullStar = null;
	private Bitmap emptyStar = null;
	private Context context = null;

	public TextFiveStar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initStars();
	}

	public TextFiveStar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initStars();
	}

	private void initStars() {
		// Because the array is static, creating any new instance clears states that were set
		// earlier through setStarStates.
		starStates = new int[15];

		for (int i = 0; i < 15; i++) {
			starStates[i] = 0;
		}

		InputStream in = context.getResources().openRawResource(
				R.drawable.star_full);
		try {
			fullStar = BitmapFactory.decodeStream(in);
		} finally {
			closeQuietly(in);
		}

		in = context.getResources().openRawResource(R.drawable.star_none);
		try {
			emptyStar = BitmapFactory.decodeStream(in);
		} finally {
			closeQuietly(in);
		}
	}

	private static void closeQuietly(InputStream in) {
		try {
			in.close();
		} catch (IOException e) {
			// ignored
		}
	}

	public static void setStarStates(int[] newStarStates) {
		Log.e("lef wwwwwwwww  t:", "" + newStarStates[0]);
		starStates = newStarStates;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The width left after 10-pixel margins and 10 pixels per star is shared among the n-1
		// gaps. With width 320 and 15 states this leaves 150 spare and gaps of 10, so the stars
		// sit at x = 10, 30, … 290.
		int rightMostStar = getWidth() - 20 - starStates.length * 10;
		final int div = rightMostStar / (starStates.length - 1);
		for (int i = 0; i < starStates.length; i++) {

			final int y = 0;
			final int x = 10 + i * 10 + i * div;
			if (starStates[i] == 0) {
				canvas.drawBitmap(emptyStar, x, y, new Paint());
			} else {
				canvas.drawBitmap(fullStar, x, y, new Paint());
			}
		}
	}

}
