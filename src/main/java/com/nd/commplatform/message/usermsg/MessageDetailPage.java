/*
 * Detail page for one system message. openDetail caches the message and opens the frame. On a
 * cache-reading entry the page reads the message back and hands it, with the app view, to a
 * presenter. It also shows the message's text and send time and adds one button per tag item. A
 * click on a button passes that button's tag item to DetailButtonClickListener, which calls the
 * item's onAction with this page.
 */
package com.nd.commplatform.message.usermsg;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.message.sysmsg.SysMsgModel;
import com.nd.commplatform.message.sysmsg.MsgTagItem;
import com.nd.commplatform.message.widget.NdSysMessageAppView;
import com.nd.commplatform.message.widget.SysMessageAppPresenter;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class MessageDetailPage extends NdFrameInnerContent {
	private static final String DETAIL_KEY = "Key";
	private SysMsgModel message;
	private NdSysMessageAppView appView;
	private TextView titleView;
	private TextView timeView;
	private LinearLayout buttonContainer;
	private SysMessageAppPresenter presenter;
	
	public MessageDetailPage(Context context) {
		super(context);
	}
	
	/**
	 * The message travels only through the navigator cache under DETAIL_KEY, and loadMessage reads
	 * it back from there.
	 */
	public static void openDetail(SysMsgModel message) {
		ContentParams cp = new ContentParams(3020);
		cp.putValue(DETAIL_KEY, message);
		FrameNavigator.openFrame(126, cp);
	}

	/**
	 * Drops the cache entry even when nothing was found; with no entry, message keeps its earlier
	 * value.
	 */
	private void loadMessage() {
		ContentParams cp = FrameNavigator.getCachedParams(3020);
		if (cp != null) {
			message = (SysMsgModel)cp.getValue(DETAIL_KEY);
		}
		FrameNavigator.removeCachedParams(3020);
	}
	
	private void startPresenter() {
		presenter = new SysMessageAppPresenter(appView, message);
		presenter.bind();
	}
	
	private void bindHeader() {
		titleView.setText(message.getDisplayText());
		timeView.setText(message.getSendTime());
	}
	
	// one button per tag item of the message
	private void buildButtons() {
		// Buttons stack top to bottom in tag order; an empty tag list leaves the container empty.
		buttonContainer.setOrientation(LinearLayout.VERTICAL);

		List<MsgTagItem> tagItems = message.getTagItems();
		int len = tagItems.size();
		for (int i = 0; i < len; i++) {
			MsgTagItem ti = tagItems.get(i);

			Button btn = new Button(super.getContext());
			btn.setGravity(Gravity.CENTER);
			btn.setBackgroundResource(DrawableRes.buttonBackground);
			btn.setText(ti.getLabel());
			btn.setTextColor(super.getResources().getColor(
					BackgroundResources.buttonText));
			// DetailButtonClickListener casts this tag back to MsgTagItem, so every button must carry
			// one.
			btn.setTag(ti);
			btn.setOnClickListener(new DetailButtonClickListener(this));

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// A 5 pixel bottom margin separates the stacked buttons.
			lp.setMargins(0, 0, 0, 5);
			btn.setLayoutParams(lp);

			buttonContainer.addView(btn);
		}
	}

	@Override
	protected void _initContent(boolean readCache, int from) {
		if (readCache) {
			loadMessage();

			// With no message, nothing is bound and the page stays blank.
			if (message != null) {
				startPresenter();
				bindHeader();
				// buildButtons appends without clearing the container, so each run adds a full new
				// set of buttons.
				buildButtons();
			}
		}
	}

	@Override
	protected void configureFrameView() {
		// Title bar shows only the left button; the right button's text and action are cleared.
		Context context = super.getContext();
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = context.getString(LabelStringIds.sysMessageDetailTitle);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.sysMessageDetail, null);
	}

	@Override
	protected void initView(View view) {
		appView = (NdSysMessageAppView) findViewById(ViewIds.appView);
		titleView = (TextView) findViewById(ViewIds.title);
		titleView.setTransformationMethod(HideReturnsTransformationMethod
				.getInstance());
		timeView = (TextView) findViewById(ViewIds.time);
		buttonContainer = (LinearLayout) findViewById(ViewIds.buttonContainer);
	}

}
