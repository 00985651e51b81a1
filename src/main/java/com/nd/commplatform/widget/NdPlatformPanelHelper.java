/*
 * Controller for the platform panel. init inflates the panel with its title bar, content area and
 * bottom bar, adds a translucent progress spinner as a separate window, and starts a
 * NewMessageHelper with this as its listener. attach puts a single NdFrameInnerContent into the
 * content area and then rebuilds the title and bottom bars from that content's flags; the content
 * can later ask for a bar refresh through the update-listener callbacks. destory removes the
 * spinner window and stops the message helper.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nd.commplatform.NewMessageHelper;
import com.nd.commplatform.NewMessageHelper.PanelEventListener;
import com.nd.commplatform.resource.DrawableRes;
import com.nd.commplatform.resource.LabelStringIds;
import com.nd.commplatform.resource.LayoutIds;
import com.nd.commplatform.resource.ViewIds;
import com.nd.commplatform.frame.FrameNavigator;

public class NdPlatformPanelHelper implements View.OnClickListener,
		PanelEventListener, NdFrameInnerContent.OnUpdateContentOuterFrameListener {
	private static final String TAG = NdPlatformPanelHelper.class
			.getSimpleName();

	private WindowManager mWindowManager;

	/**
	 * Added to the window manager directly rather than to mWindow; onLoad toggles it and destory
	 * removes it.
	 */
	private ProgressBar mProgerssBar;

	private View mWindow;

	private NdTitleBar mTitleBar;

	private NdBottomBar mBottomBar;

	private RelativeLayout mContent;

	private Context mCtx;

	private NewMessageHelper mNewMessageHelper;

	public void init(Context ctx) {
		mCtx = ctx;
		// The view tree and spinner are built only on the first init; later calls only replace the
		// context and the message helper.
		if (null == mWindow) {
			mWindow = LayoutInflater.from(ctx).inflate(LayoutIds.PANEL_WINDOW,
					null);
			mTitleBar = (NdTitleBar) mWindow.findViewById(ViewIds.TITLE_BAR);
			mContent = (RelativeLayout) (mWindow
					.findViewById(ViewIds.CONTENT_CONTAINER));
			mBottomBar = (NdBottomBar) mWindow.findViewById(ViewIds.BOTTOM_BAR);
			mBottomBar
					.setOnSwitchPanelListener(new PanelSwitchListener(this));

			// The spinner window neither takes focus nor receives touches, so input still reaches
			// the views beneath it.
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT,
					LayoutParams.TYPE_APPLICATION,
					LayoutParams.FLAG_NOT_FOCUSABLE
							| LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);

			mWindowManager = (WindowManager) mCtx
					.getSystemService(Context.WINDOW_SERVICE);

			mProgerssBar = new ProgressBar(mCtx, null,
					android.R.attr.progressBarStyleLarge);
			mProgerssBar.setIndeterminate(true);
			mProgerssBar.setVisibility(View.INVISIBLE);
			mProgerssBar
					.setIndeterminateDrawable(mProgerssBar.getContext()
							.getResources()
							.getDrawable(DrawableRes.PROGRESS_DRAWABLE));
			mWindowManager.addView(mProgerssBar, params);
		}

		mNewMessageHelper = new NewMessageHelper();

		mNewMessageHelper.start(mCtx, this);
	}

	public View getWindow() {
		return mWindow;
	}

	/**
	 * The content area should hold at most one child; any child count other than one is treated as
	 * no current content.
	 */
	private NdFrameInnerContent getCurrentContent() {
		return 1 == mContent.getChildCount() ? (NdFrameInnerContent) mContent
				.getChildAt(0) : null;
	}

	/**
	 * The left button gets a fixed label, and its click goes to onClick, which navigates back. The
	 * right button uses the content's own text and action.
	 */
	private void updateTitleBar(NdFrameInnerContent currContent) {
		if (!currContent.mTitleBarEnable) {
			mTitleBar.setVisibility(View.GONE);
		} else {
			mTitleBar.setVisibility(View.VISIBLE);
			if (!currContent.mLeftBtnEnable) {
				mTitleBar.setLeftRegion(false, null, null);
			} else {
				mTitleBar.setLeftRegion(true,
						mCtx.getString(LabelStringIds.LEFT_BUTTON_LABEL), this);
			}
			mTitleBar.setTitleText(currContent.mTitle);
			if (!currContent.mRightBtnEnable) {
				mTitleBar.setRightRegion(false, null, null);
			} else {
				mTitleBar.setRightRegion(true, currContent.mRightBtnTxt,
						currContent.mRightAction);
			}
		}
	}

	private void updateBottomBar(NdFrameInnerContent currContent) {
		if (!currContent.mIsBottomBarEnable) {
			mBottomBar.setVisibility(View.GONE);
		} else {
			mBottomBar.setVisibility(View.VISIBLE);
		}
	}

	public void onUpdateTitleBar() {
		NdFrameInnerContent currContent = getCurrentContent();
		if (null != currContent) {
			updateTitleBar(currContent);
		}
	}

	public void onUpdateBottomBar() {
		NdFrameInnerContent currContent = getCurrentContent();
		if (null != currContent) {
			updateBottomBar(currContent);
		}
	}

	public void onUpdateNewMessge(int newSysMsg, int newMsg) {
		setNewMessageCount(newSysMsg, newMsg);
	}

	public void onClick(View view) {
		FrameNavigator.goBack(null);
	}

	/**
	 * Shows or hides the spinner window; INVISIBLE keeps it added to the window manager.
	 */
	public void onLoad(boolean display) {
		mProgerssBar.setVisibility(display ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * With no child, both bars are hidden; with more than one, getCurrentContent returns null and
	 * the bars are left unchanged.
	 */
	protected void updateOuterFrame() {
		NdFrameInnerContent currContent;

		if (0 >= mContent.getChildCount()) {
			mTitleBar.setVisibility(View.GONE);
			mBottomBar.setVisibility(View.GONE);
		} else if (null != (currContent = getCurrentContent())) {
			updateTitleBar(currContent);
			updateBottomBar(currContent);
		}
	}

	/**
	 * Ignored until init has created the bottom bar.
	 */
	public void setCategory(int category) {
		if (null != mBottomBar) {
			mBottomBar.switchTo(category);
		}
	}

	/**
	 * Requires init to have run, since both fields are assigned only there.
	 */
	public void destory() {
		mWindowManager.removeView(mProgerssBar);
		mNewMessageHelper.stop();
	}

	/**
	 * The two counts are passed to the bottom bar in swapped order to match its parameters, and
	 * then the current content is notified.
	 */
	public void setNewMessageCount(int newSysMsgCount, int newMsgCount) {
		if (null != mBottomBar) {
			mBottomBar.setNewMessageCount(newMsgCount, newSysMsgCount);
		}
		NdFrameInnerContent currContent = getCurrentContent();
		if (null != currContent) {
			currContent._notifyParam();
		}
	}

	public void clearSysMsg() {
		if (null != mBottomBar) {
			mBottomBar.clearSysMsg();
		}
	}

	public void clearMyMsg() {
		if (null != mBottomBar) {
			mBottomBar.clearMyMsg();
		}
	}

	/**
	 * Any current content is removed first, which keeps the single-child rule that
	 * getCurrentContent relies on. Only new content registers this as its frame-update listener.
	 * The bars are rebuilt after initContent, so they reflect the content's state after it is
	 * initialised; a null content only clears the area and leaves the bars as they were.
	 */
	public void attach(NdFrameInnerContent content, boolean newContent, int index) {
		if (null != getCurrentContent()) {
			mContent.removeAllViews();
		}
		if (null != content) {
			content.setHelper(this);
			mContent.addView(content, new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			if (newContent) {
				content.setOnUpdateContentOuterFrameListener(this);
			}
			content.initContent(newContent, index);
			updateOuterFrame();
		}
	}

	/**
	 * Returns null until init has built the bottom bar.
	 */
	public int[] getMsgCount() {
		return null != mBottomBar ? mBottomBar.getMsgCount() : null;
	}

	public NdBottomBar getBottomBar() {
		return mBottomBar;
	}

}
