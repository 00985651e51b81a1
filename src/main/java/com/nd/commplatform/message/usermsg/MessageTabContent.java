/*
 * Message home with two tabs, my messages and system messages, sharing one content container.
 * Unread counts arrive through notifyParam and choose the tab checked on first load.
 * showMyMessages and showSysMessages each create their panel once, swap it into the container and
 * zero that tab's count. Later loads only refresh the checked tab's panel, and
 * clearSelectedMessages acts on whichever tab is checked.
 */
package com.nd.commplatform.message.usermsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdPlatformPanelHelper;

public class MessageTabContent extends NdFrameInnerContent{

	//====顶部操作类
	private Button clearButton;
	private Button editButton;

	//tab顺序区
	private RadioGroup tabGroup;
	/**
	 * The checked state of myTabRadio decides which panel _initContent and clearSelectedMessages
	 * act on.
	 */
	RadioButton myTabRadio;
	RadioButton sysTabRadio;

	//主内容容器
	private RelativeLayout.LayoutParams fillParams;
	/**
	 * Both tab panels are placed in this container with fillParams.
	 */
	private RelativeLayout contentContainer;
	private MessageListView myMsgPanel;
	private MessageListPage sysMsgPanel;

	//消息数：[0]我的消息，[1]系统消息
	private int[] msgCounts;

	public MessageTabContent(Context context) {
		super(context);
		// Fill-parent params so the panel of either tab fills the whole container.
		fillParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
	}

	//=====================基本框架相关
	@Override
	protected void _initContent(boolean isFirstLoad, int displayChangePolicy) {
		if (isFirstLoad) {
			// Checking a radio fires the group's TabCheckListener set in initView, so initView
			// must have run before this.
			if(isMyTabDefault()){
				myTabRadio.setChecked(true);
			} else{
				sysTabRadio.setChecked(true);
			}
		} else {
			// Later loads keep the current tab and only tell its panel the data changed.
			if (myTabRadio.isChecked()) {
				myMsgPanel.notifyDataChanged();
			} else {
				sysMsgPanel.notifyDataChanged();
			}
		}
	}

	@Override
	protected void configureFrameView() {
		// No frame title bar or side buttons; only the bottom bar is shown and the content does
		// not scroll.
		mTitleBarEnable = false;
		mLeftBtnEnable = false;

		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;

		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.LAYOUT_MESSAGE_TAB, null);
	}

	@Override
	protected void initView(View view) {
		contentContainer = (RelativeLayout) view.findViewById(ViewIds.VIEW_CONTENT);

		clearButton = (Button) view.findViewById(ViewIds.VIEW_CLEAR_BUTTON);
		clearButton.setOnClickListener(new ActionClickListener(this));

		editButton = (Button) view.findViewById(ViewIds.VIEW_EDIT_BUTTON);
		editButton.setOnClickListener(new ButtonClickListener(this));

		tabGroup = (RadioGroup) view.findViewById(ViewIds.VIEW_TAB_GROUP);
		myTabRadio = (RadioButton) view.findViewById(ViewIds.VIEW_MY_TAB);
		sysTabRadio = (RadioButton) view.findViewById(ViewIds.VIEW_SYS_TAB);
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
	}

	static void openMessageHome() {
		FrameNavigator.showContent(110, null);
	}

	@Override
	protected void notifyParam(NdPlatformPanelHelper helper) {
		// The counts must be stored before the first _initContent for the default tab to use them;
		// a null array keeps the my-messages default.
		msgCounts = helper.getMsgCount();
	}

	/**
	 * Returns false only when there are no my-messages and at least one system message: counts {0,
	 * 3} pick the system tab, while {2, 3}, {0, 0} or a null array pick my messages.
	 */
	private boolean isMyTabDefault() {
		int myMsgCount = 0;
		int sysMsgCount = 0;
		if (msgCounts != null) {
			myMsgCount = msgCounts[0];
			sysMsgCount = msgCounts[1];
			if (myMsgCount <= 0 && sysMsgCount > 0) {
				return false;
			}
		}
		return true;
	}
	
	final void clearSelectedMessages(){
		// For the checked tab, its panel (if created) resumes loading, the helper clears that
		// tab's messages, and its count is zeroed.
		if (myTabRadio.isChecked()) {
			if (null != myMsgPanel) {
				myMsgPanel.resumeLoading();
				mContentHelper.clearMyMsg();
				if (null != msgCounts) {
					msgCounts[0] = 0;
				}
			}
		} else {
			if (null != sysMsgPanel) {
				if (null != msgCounts) {
					// The system panel receives the current unread count before that count is
					// reset to 0.
					sysMsgPanel.setUnreadCount(msgCounts[1]);
				}
				sysMsgPanel.resumeLoading();
				mContentHelper.clearSysMsg();
				if (null != msgCounts) {
					msgCounts[1] = 0;
				}
			}
		}
	}

	final void showMyMessages(){
		// sysTabRadio is set in initView, so after that the container is always emptied before
		// myMsgPanel is added.
		if (null != sysTabRadio) {
			contentContainer.removeAllViews();
		}
		// The panel is built once and reused; its loader callbacks are bound to itself, and the
		// helper clears my messages only on that first creation.
		if (null == myMsgPanel) {
			myMsgPanel = new MessageListView(
					super.getContext());
			myMsgPanel.setContent(this);
			myMsgPanel.bindLoader(myMsgPanel);
			mContentHelper.clearMyMsg();
			if (null != msgCounts) {
				msgCounts[0] = 0;
			}
		}
		contentContainer.addView(myMsgPanel, fillParams);
		// The clear button is visible only on the my-messages tab.
		clearButton.setVisibility(View.VISIBLE);
	}

	final void showSysMessages(){
		// Unlike showMyMessages, the container is emptied only if myMsgPanel was ever created.
		if (null != myMsgPanel) {
			contentContainer.removeAllViews();
		}
		if (null == sysMsgPanel) {
			sysMsgPanel = new MessageListPage(
					super.getContext());
			sysMsgPanel.setContent(this);
			if (null != msgCounts) {
				// The unread count is handed over before bindLoader and before the count is
				// zeroed, so the panel sees the original value.
				sysMsgPanel.setUnreadCount(msgCounts[1]);
			}
			sysMsgPanel.bindLoader(sysMsgPanel);
			mContentHelper.clearSysMsg();
			if (null != msgCounts) {
				msgCounts[1] = 0;
			}
		}
		contentContainer.addView(sysMsgPanel, fillParams);
		clearButton.setVisibility(View.GONE);
	}
}
