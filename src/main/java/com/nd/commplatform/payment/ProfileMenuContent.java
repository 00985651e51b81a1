/*
 * Menu page of six clickable items that share one MenuClickListener, shown with a title bar, no
 * back or right button, and a bottom bar. openPage starts the frame through FrameNavigator; the
 * content itself loads nothing.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class ProfileMenuContent extends NdFrameInnerContent {

	protected View menuItemOne, menuItemTwo, menuItemThree, menuItemFour,
			menuItemFive, menuItemSix;

	/**
	 * Static entry point, so callers need only a Context; no ContentParams are passed.
	 */
	public static void openPage(Context context) {
		FrameNavigator.startFrame(context, 4, 5, null);
	}

	public ProfileMenuContent(Context context) {
		super(context);
	}

	@Override
	protected void _initContent(boolean isModify, int whichStatus) {
		
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		// Unlike the other pages in this package, the back button is off and the bottom bar is on.
		mLeftBtnEnable = false;
		mTitle = getContext().getString(
				LabelStringIds.profileMenuTitle);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(
				LayoutIds.profileMenu, null);
	}

	@Override
	protected void initView(View parent) {
		// A single MenuClickListener instance is shared by all six items. Every menu id must exist
		// in the layout, because a null findViewById result makes setOnClickListener throw.
		MenuClickListener listener = new MenuClickListener(this);

		menuItemOne = parent.findViewById(
				ViewIds.menuItemOne);
		menuItemOne.setOnClickListener(listener);
		menuItemTwo = parent.findViewById(
				ViewIds.menuItemTwo);
		menuItemTwo.setOnClickListener(listener);
		menuItemThree = parent.findViewById(
				ViewIds.menuItemThree);
		menuItemThree.setOnClickListener(listener);
		menuItemFour = parent.findViewById(
				ViewIds.menuItemFour);
		menuItemFour.setOnClickListener(listener);
		menuItemFive = parent.findViewById(
				ViewIds.menuItemFive);
		menuItemFive.setOnClickListener(listener);
		menuItemSix = parent.findViewById(
				ViewIds.menuItemSix);
		menuItemSix.setOnClickListener(listener);
	}

}
