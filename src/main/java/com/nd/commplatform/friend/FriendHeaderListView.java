/*
 * Extends ListView to draw a section header pinned over the top rows. onMeasure and onLayout size
 * the header view and place it at the top. configureHeaderView then asks the adapter which state
 * applies to a position and shifts, fades, shows or hides the header to match. dispatchDraw paints
 * the header after the rows so it lies on top. setAdapter requires an adapter implementing
 * FriendHeaderAdapter, and nothing is drawn until setPinnedHeaderView supplies a view.
 */
package com.nd.commplatform.friend;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that draws a header pinned over its top rows. The adapter must implement
 * FriendHeaderListView.FriendHeaderAdapter.
 */
public class FriendHeaderListView extends ListView {
	
	private static final int MAX_ALPHA = 255;
	
	private View mHeaderView = null;
	private String TAG = "PinnedHeaderListView";
	private int mHeaderViewWidth;
	private int mHeaderViewHeight;
	private boolean mHeaderViewVisible;
	private FriendHeaderListView.FriendHeaderAdapter mAdapter;

	/**
	 * adjust pinned header's position, alpha and visibility.
	 */
	public void configureHeaderView(int position) {
		// mAdapter is used without a null check, so setAdapter must have been called before a
		// header view is set.
		if (position < 0 || mHeaderView==null) {
			return;
		}

		int state = mAdapter.getFriendHeaderState(position);
		switch (state) {
		case FriendHeaderListView.FriendHeaderAdapter.FRIEND_HEADER_GONE: {
			mHeaderViewVisible = false;
			break;
		}

		case FriendHeaderListView.FriendHeaderAdapter.FRIEND_HEADER_VISIBLE: {
			mAdapter.configureFriendHeader(mHeaderView, position, MAX_ALPHA);
			// Lays the header out again only when an earlier push-up left it shifted, so a plain
			// scroll does not trigger a layout pass.
			if (mHeaderView.getTop() != 0) {
			    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
			}
			mHeaderViewVisible = true;
			break;
		}

		case FriendHeaderListView.FriendHeaderAdapter.FRIEND_HEADER_PUSHED_UP: {
			int childCount = getChildCount();
			// With no child rows, the header's position and visibility are left as they were.
			if (childCount > 0) {
				int bottom = getChildAt(0).getBottom();
				int headerHeight = mHeaderView.getBottom();
				int y = 0;
				int alpha = MAX_ALPHA;
				// Example: with the header at 0..60 and the first row's bottom at 45, y = 45 - 60
				// = -15, so the header moves up 15 px and alpha = 255 * 45 / 60 = 191 after
				// integer division.
				if (bottom < headerHeight) {
					y = (bottom - headerHeight);
					alpha = MAX_ALPHA * (headerHeight + y) / (headerHeight - mHeaderView.getTop());
				}

				mAdapter.configureFriendHeader(mHeaderView, position, alpha);
				if (mHeaderView.getTop() != y) {
				    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
				}
				mHeaderViewVisible = true;
			}
			break;
		}
		}
		
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after super so it appears above the list rows.
		super.dispatchDraw(canvas);
		if (mHeaderViewVisible) {
			drawChild(canvas, mHeaderView, getDrawingTime());
		}
	}

	public FriendHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FriendHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FriendHeaderListView(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Resets the header to the top on each layout, then reapplies the state for the first
		// visible row so any push-up offset is computed again.
		super.onLayout(changed, l, t, r, b);
		if (mHeaderView != null) {
			mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mHeaderView != null) {
			// Measures the header with the list's own specs and caches its size for the layout
			// calls in onLayout and configureHeaderView.
			measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
			mHeaderViewWidth = mHeaderView.getMeasuredWidth();
			mHeaderViewHeight = mHeaderView.getMeasuredHeight();
		}
	}

	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// The cast is unchecked, so an adapter that does not implement FriendHeaderAdapter throws
		// ClassCastException here.
		mAdapter = (FriendHeaderListView.FriendHeaderAdapter) adapter;
	}

	public void setPinnedHeaderView(View view) {
		mHeaderView = view;
		if (mHeaderView != null) {
			// Fading edges are turned off whenever a header is set; requestLayout then runs
			// onMeasure and onLayout, which give the header a size and position.
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	/**
	 * Contract for the list's adapter: getFriendHeaderState maps a position to one of the three
	 * states below, and configureFriendHeader fills the header for that position using the alpha
	 * computed in configureHeaderView.
	 */
	public interface FriendHeaderAdapter {

		int FRIEND_HEADER_GONE = 0;
		int FRIEND_HEADER_VISIBLE = 1;
		int FRIEND_HEADER_PUSHED_UP = 2;

		int getFriendHeaderState(int position);
		void configureFriendHeader(View header, int position, int alpha);
	}
}
