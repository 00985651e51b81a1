/*
 * Draws a vertical strip of section labels beside the friend list and reports which section the
 * user taps. init fills a fixed pool of TextView children, and setSection stores the labels and
 * requests a new layout. onMeasure and onLayout then fit as many rows as the height allows,
 * sampling labels at an even stride. Each visible child carries its section index as a tag, which
 * onClick passes to the listener. The metric helpers read child 0's paint, so they rely on init
 * having added the children.
 */
package com.nd.commplatform.friend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FriendSectionSwitcher extends ViewGroup implements View.OnClickListener {
	
	private static final String TAG = "FriendSectionSwitcher";
	
	/**
	 * Size of the child pool created in init; no more labels than this have views to show them.
	 */
	private static final int MAX_INDICATOR_SIZE = 27;

	/**
	 * Number of rows placed by the most recent onLayout.
	 */
	int mSectionCount = 0;
	private String[] mSection;
	private FriendSectionSwitcher.OnSwitchSectionListener mListener;
	
	public FriendSectionSwitcher(Context context) {
		super(context);
		init();
	}

	public FriendSectionSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FriendSectionSwitcher(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * One line of text: ascent plus descent rounded up, plus this view's own vertical padding.
	 */
	private int getMinSectionHeight() {
		TextView tv = (TextView)getChildAt(0);
		float ascent = -tv.getPaint().ascent();
		return (int)(Math.ceil(ascent + tv.getPaint().descent())
				+ getPaddingTop() + getPaddingBottom());
	}
	
	/**
	 * Width of an "H" plus horizontal padding; measureWidth asks for four of these.
	 */
	private int getMinSectionWidth() {
		TextView tv = (TextView)getChildAt(0);
		return (int)(tv.getPaint().measureText("H"))
				+ getPaddingLeft() + getPaddingRight();
	}
	
	/**
	 * Repeats the row-height rule of onLayout so that children are measured at the height they are
	 * later laid out with. For example, height 600 with a 20-pixel line allows 600/40 = 15 rows;
	 * with 26 labels each row is 40 high.
	 */
	private int getChildSectionHeight(int parentHeight) {
		int sn = 0;
		if (mSection != null) {
			sn = getMaxSectionCount(0, parentHeight);
			sn = Math.min(sn, mSection.length);
		}
		
		int h = 0;
		if (sn > 0) {
			h = (int)Math.round(((double)parentHeight) / sn);
		}
		return h;
	}

	private void init() {
		setFocusable(false);
		setBackgroundColor(Color.rgb(0x00, 0x00, 0x00));
		// At rest the black background has alpha 0, so the strip looks clear.
		setBackgroundTranslucent(true);
		
		for (int i = 0; i < MAX_INDICATOR_SIZE; i++) {
			TextView tv = newTextView();
			tv.setOnClickListener(this);
			addView(tv);
		}
	}
	
	private TextView newTextView() {
		TextView tv = new TextView(super.getContext());
		tv.setLayoutParams(new LayoutParams(0, 0));
		tv.setPadding(0, 0, 0, 0);
		// 17 is Gravity.CENTER, which centres the text both ways.
		tv.setGravity(17);
		tv.setTextColor(Color.rgb(0x00, 0x00, 0x00));
		return tv;
	}
	
	private void setBackgroundTranslucent(boolean translucent) {
		Drawable d = super.getBackground();
		if (d != null) {
			// mutate keeps the alpha change from reaching other views that share the drawable's
			// state. Alpha is 0 at rest and 0x7F (about half) while pressed.
			d = d.mutate();
			d.setAlpha(translucent ? 0x00 : 0x7F);
		}
		
		invalidate();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// This is used to change the transparency of the background.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setBackgroundTranslucent(false);
			break;
			
		case MotionEvent.ACTION_UP:
			setBackgroundTranslucent(true);
			break;
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Without an exact size, the wanted height is one text line per label, or per pool slot when
	 * no labels are set. An AT_MOST spec caps it.
	 */
	protected int measureHeight(int heightMeasureSpec) {
        // minimum indicator height
		int heightGuess = 0;
		if (mSection != null) {
			heightGuess = getMinSectionHeight() * mSection.length;
		} else {
			heightGuess = getMinSectionHeight() * MAX_INDICATOR_SIZE;
		}
		
        
        int specSize;
        int result;

        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        specSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = heightGuess;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        
        return result;
	}
	
    protected int measureWidth(int widthMeasureSpec) {
        int widthGuess = getMinSectionWidth() * 4;
        int result;
        int specMode;
        int specSize;

        specMode = MeasureSpec.getMode(widthMeasureSpec);
        specSize = MeasureSpec.getSize(widthMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = widthGuess;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }
    
	/**
	 * Every row gets at least two text lines of height, and the result is never below 1, even for
	 * a zero or negative span.
	 */
	private int getMaxSectionCount(int top, int bottom) {
		int n = (bottom - top) / (getMinSectionHeight() * 2);
		return n <= 0 ? 1 : n;
	}
	
	/**
	 * Child i shows label i × k, where k = round(labels ÷ rows). With 26 labels and 15 rows, k =
	 * round(1.73) = 2, giving indexes 0, 2, … 28. Indexes 26 and 28 are blanked by
	 * configureSection.
	 */
	private int getSectionIndex(int sectionCount, int i) {
		int k = 1;
		if (mSection != null && mSection.length > 0) {
			k = Math.round(((float)mSection.length) / sectionCount);
		}
		
		if (k <= 0) {k = 1;}
		
		return i * k;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int sectionCount =
				(mSection != null ? Math.min(getMaxSectionCount(t, b), mSection.length) : 0);
		
		// avoid naught division by zero
		int childHeight = sectionCount > 0 ?
				(int)Math.round(((double)(b - t)) / sectionCount) : 0;
		
		mSectionCount = sectionCount;
		
		int width = r - l;
		int offset = 0;
		
		for (int i = 0; i < sectionCount; i++) {
			TextView child = (TextView)getChildAt(i);
			child.layout(0, offset, width, offset + childHeight);
			int sectionIndex = getSectionIndex(sectionCount, i);
			// The tag is the label index that onClick reports, not the child's position.
			child.setTag(sectionIndex);
			configureSection(sectionIndex, child);
			offset += childHeight;
		}
		
		for (int i = sectionCount; i < MAX_INDICATOR_SIZE; i++) {
			TextView child = (TextView)getChildAt(i);
			// Unused pool children are given a zero-size box outside the view so they neither draw
			// nor take taps.
			child.layout(-1, -1, -1, -1);
		}
		
	}
	
	private void configureSection(int index, TextView child) {
		if (mSection == null || mSection.length <= index) {
			child.setText(null);
		} else {
			child.setText(mSection[index]);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
        
        int childHeight = getChildSectionHeight(heightSize);
        
        // Every child, used or not, is measured at the full width and the computed row height.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView child = (TextView)getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
        }
    }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	public void setOnSwitchSectionListener(FriendSectionSwitcher.OnSwitchSectionListener listener) {
		mListener = listener;
	}
	
	/**
	 * Row count, stride and labels all derive from this array in onLayout, hence the new layout
	 * request.
	 */
	public void setSection(String[] section) {
		mSection = section;
		
		requestLayout();
		invalidate();
	}
	
	public void setSearchMode(boolean searchMode) {
		// INVISIBLE rather than GONE, so the strip keeps its space in the parent.
		super.setVisibility(searchMode ? View.INVISIBLE : View.VISIBLE);
	}
	
	public void setTextSize(int size) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			((TextView)getChildAt(i)).setTextSize(size);
		}
	}
	
	public void setTextColor(int c) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			((TextView)getChildAt(i)).setTextColor(c);
		}
	}

	@Override
	public void onClick(View v) {
		if (v instanceof TextView && mListener != null) {
			Integer section = (Integer)v.getTag();
			// A child not yet placed by onLayout has no tag and is ignored.
			if (section != null) {
				mListener.onSwitchSection(section.intValue());
			}
		}
	}

	public interface OnSwitchSectionListener {

		public void onSwitchSection(int section);

	}
}
