/*
 * Draws text as lines wrapped by its own measuring rather than by TextView layout. onMeasure calls
 * measureWidth, then measureHeight, whose call to calculateLine refills the shared mLines list.
 * onDraw paints those lines one line height apart, so drawing shows what the last measure pass
 * produced. setText must come before any measure with positive width, since calculateLine reads
 * mText directly.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

public class NdTextView extends View {
	private final static String TAG = "NdTextView";
	static {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.measureText("H");
	}
	
	private static char[] ORIGINAL = new char[]{'\n', '\r'};
	private static char[] REPLACEMENT = new char[]{' ', '\uFEFF'};

	private Paint mTextPaint;
	private String mText;
	/**
	 * Lines from the last measure pass; holds Strings, which onDraw casts back.
	 */
	private ArrayList mLines = new ArrayList();
	

	public NdTextView(Context context) {
		super(context);
		
		initTextPaint();
	}
	
	public NdTextView(Context context, AttributeSet attrs)  {
		super(context, attrs);
		initTextPaint();
	}

	public NdTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTextPaint();
	}
	
	
	/**
	 * Splits mText into mLines and returns the height they need. Chunk size is the width left on
	 * the line divided by the width of "MM", so chunks shrink as the line fills. Example, with
	 * 10px characters and 198px usable: chunks of 9, 5, 2, 1, 1 and 1 characters reach 190px at
	 * position 19. The next character overflows to 200px, so the line is characters 0 to 18.
	 */
	private int calculateLine(int width) {
		// Take off padding. Add the space after the last character.
		width -= getPaddingLeft() + getPaddingRight() + 2;
		int lineHeight = getLineHeight();
		
		mLines.clear();
		int length = mText.length();
		
		float charWidth = mTextPaint.measureText("MM");
		int lineWorkLength = 0, newLineStart = 0;
		for (int position = 0; position < length;) {
			int charCapacity = (int) ((width - lineWorkLength) / charWidth);
			if (charCapacity <= 0)
				charCapacity = 1;
			
			
			int offsetEnd = position + charCapacity;
			if (offsetEnd > length)
				offsetEnd = length;
			
			lineWorkLength += (int)Math.ceil(mTextPaint.measureText(mText,
					position, offsetEnd));
			// On overflow the chunk is not consumed unless the line is still empty. The line ends at
			// position, and the same chunk is measured again on a fresh line.
			if (lineWorkLength > width && position > newLineStart) {
				mLines.add(mText.substring(newLineStart, position));
				newLineStart = position;
				lineWorkLength = 0;
			} else {
				position = offsetEnd;
			}
		}

		// A trailing run is added only if it measured wider than zero; empty text gives no lines.
		if (lineWorkLength > 0) {
			mLines.add(mText.substring(newLineStart));
		}

		int numberOfLines = mLines.size();
		// Calculate the view height from the lines and the vertical padding.
		return getPaddingTop() + lineHeight * numberOfLines + getPaddingBottom() + 4;
	}
	
	
	private int getLineHeight() {
		// ascent() is negative, so this is the glyph height plus 2px, rounded up.
		return (int) Math.ceil(-mTextPaint.ascent() + mTextPaint.descent() + 2);
	}
	
	private void initTextPaint() {
		mTextPaint = new Paint();
		mTextPaint.setAntiAlias(true);
		
		setTextSize(16);
		mTextPaint.setColor(0xFF515151);
	}
	
	/**
	 * A width of zero or less returns 0 and leaves mLines as measureWidth set it. AT_MOST caps the
	 * text height at the parent's size; EXACTLY uses the parent's size.
	 */
	private int measureHeight(int width, int measureSpec) {
		if (width <= 0) {
			Log.d(TAG, "Measure Width: 0 !!");
			return 0;
		}
		
		int specModel = MeasureSpec.getMode(measureSpec);
		// Getting the size from the parent view.
		int specSize = MeasureSpec.getSize(measureSpec);
		
		int height = calculateLine(width);
		if (MeasureSpec.AT_MOST == specModel) {
			height = Math.min(height, specSize);
		} else if (MeasureSpec.EXACTLY == specModel) {
			height = specSize;
		}
		if (height <= 0) {
			Log.d(TAG, "Measure Height: 0 !!");
		}
		return height;
	}
	
	
	private int measureWidth(int measureSpec) {
		int specModel = MeasureSpec.getMode(measureSpec);
		// Getting width from the parent view.
		int specSize = MeasureSpec.getSize(measureSpec);

		mLines.clear();
		int width = 0;
		if (MeasureSpec.AT_MOST == specModel || 
			MeasureSpec.EXACTLY == specModel) {
			width = specSize;
		} else {
			// MeasureSpec.UNSPECIFIED
			// One line to show the text.
			mLines.add(mText);
			// This single line is temporary: calculateLine rebuilds mLines against this width
			// minus padding and 2px.
			width = (int) Math.ceil(mTextPaint.measureText(mText));
		}
		return width;
	}
	
	
	@Override
	protected void onDraw(final Canvas canvas) {
		if (getMeasuredWidth() <= 0)
			return;
		final int numberOfLines = mLines.size();
		final int lineHeight = getLineHeight();
		// The first baseline sits one line height down, ignoring top padding. With 20px lines and
		// a 50px view, end_y is 70, so baselines 20, 40 and 60 are drawn, the last one clipped.
		int axisY = lineHeight, left = getPaddingLeft(), view_height = getMeasuredHeight();
		int end_y = lineHeight + view_height;
		
		for (int i = 0; i < numberOfLines; i++) {
			final String line = (String) mLines.get(i);
			canvas.drawText(line, left, axisY, mTextPaint); 
			axisY += lineHeight;
			if (axisY > end_y)
				break;
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = measureWidth(widthMeasureSpec);
		// Adds 2px on top of measureHeight's result, even in EXACTLY mode.
		setMeasuredDimension(width,
				measureHeight(width, heightMeasureSpec) + 2);
	}
	
	/**
	 * Replaces the \n char with a space and the \r char with the zero width no-break space U+FEFF.
	 */
	public void setText(String text) {
		// Null text throws here. With newlines turned into spaces, line breaks come only from
		// calculateLine.
		mText = new String(text);
		mText = mText.replace(ORIGINAL[0], REPLACEMENT[0]);
		mText = mText.replace(ORIGINAL[1], REPLACEMENT[1]);
		
		mLines.clear();
		requestLayout();
		invalidate();
	}
	
	public void setTextColor(int color) {
		mTextPaint.setColor(color);
		invalidate();
	}
	
	public void setTextSize(int sp) {
		Context context = getContext();
		Resources res;
		// Converts sp to pixels from the display metrics, using system resources when there is no
		// context.
		if (context == null) {
			res = Resources.getSystem();
		} else {
			res = context.getResources();
		}
		
		float pxSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 
				sp, res.getDisplayMetrics());
		mTextPaint.setTextSize(pxSize);
		requestLayout();
		invalidate();
	}
	
}
