/*
 * Draws a white text label centred over a standard progress bar. setProgress turns the raw value
 * into a whole percentage and stores the label text. onDraw measures that text and paints it after
 * the bar itself.
 */
package com.cymefen.wordtutor.rewrite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {

	Paint paint;
	
	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		System.out.println("3");
		initPaint();

	}

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		System.out.println("2");
		initPaint();
	}
	
	private void initPaint() {
		paint = new Paint();
		paint.setColor(Color.WHITE);
	}
	
	String text;
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		
		// Subtracting the bounds' centre, not half the width, also corrects for the glyphs' offset
		// from the baseline, so the text's visual centre sits on the view's centre.
		int x = getWidth()/2 - bounds.centerX();
		int y = getHeight()/2 - bounds.centerY();

		
		// white text in the center
		canvas.drawText(text, x, y, paint);
	}
	
	@Override
	public synchronized void setProgress(int progress) {
		// The long cast stops progress*100 from overflowing int before the division. For example,
		// progress 512 of max 2048 gives 25, and progress equal to max gives 100, which picks the
		// completion label.
		int p = (int) ((long) progress*100/getMax());
		
		if(p != 100)
			text = "下载了"+String.valueOf(p)+"%";
		else 
			text = "下载完成";
		super.setProgress(progress);
	}
	
}
