/*
 * Shows one achievement's name, description, display text and icon in a frame page. It shows the
 * action button only for the viewer's own unlocked achievements. launch stores the achievement and
 * an owner uin in a ContentParams under key 3003 and navigates to page 107. When the view is
 * recreated, _initContent reads and then removes those cached params, sets the title, chooses the
 * button's visibility and binds the fields. The icon starts as the local default, grayed when
 * locked, and a platform image request then delivers the real image through a callback registered
 * with add.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.GrayDrawableHelper;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdAppAchieveInfo;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

/**
 * 游戏成就详细页面
 */
public class AchievementDetailContent extends NdFrameInnerContent {

	/**
	 * Set only by readArguments; while it is null nothing is bound and the button keeps its layout
	 * visibility.
	 */
	NdAppAchieveInfo achieveInfo;
	ImageView achievementIcon;
	private TextView nameText;
	private TextView descriptionText;
	private TextView displayText;
	private Button actionButton;
	/**
	 * The uin passed to launch; null counts as the current user in the button visibility check.
	 */
	private String ownerUin;

	public AchievementDetailContent(Context context) {
		super(context);
	}

	public static final String KEY_ACHIEVEMENT_INFO = "NdAppAchieveInfo";

	public static void launch(NdAppAchieveInfo achieveInfo, String uin) {
		ContentParams cp = new ContentParams(3003);
		cp.putValue(KEY_ACHIEVEMENT_INFO, achieveInfo);
		cp.putValue("uin", uin);
		FrameNavigator.navigate(107, cp);
	}

	/**
	 * Needs initView to have run first, since it writes into the views found there.
	 */
	private void bindAchievement() {
		if (achieveInfo != null) {
			nameText.setText(achieveInfo.getAchievementName());
			descriptionText.setText(achieveInfo.getDescription());
			displayText.setText(achieveInfo.getDisplayText());

			loadIcon();
		}
	}

	private void loadIcon() {
		// A locked achievement shows the default icon converted to gray, and an unlocked one shows
		// it unchanged, until the remote image replaces it.
		if (!achieveInfo.isUnlock()) {
			Bitmap iconSrc = BitmapFactory.decodeResource(getContext()
					.getResources(),
					DrawableRes.achievementDefaultIcon);
			Bitmap scaledBitmap = GrayDrawableHelper.toGray(iconSrc);
			achievementIcon.setImageBitmap(scaledBitmap);
		} else {
			achievementIcon.setImageResource(DrawableRes.achievementDefaultIcon);
		}

		PlatformFacade facade = PlatformFacade.getInstance();
		AchievementIconCallback callback = new AchievementIconCallback(this);
		// The callback is passed to add before the request starts, the same pattern the other
		// pages here use for their platform callbacks.
		add(callback);
		facade.loadAchievementImage(achieveInfo.getAchievementId(),
				achieveInfo.getCheckSum(), 1, super.getContext(), callback);
	}

	private void readArguments() {
		ContentParams cp = FrameNavigator.getCachedParams(3003);
		if (cp != null) {
			achieveInfo = (NdAppAchieveInfo) cp.getValue(KEY_ACHIEVEMENT_INFO);
			ownerUin = (String) cp.getValue("uin");
		}
		// Removed even when no params were found, so a later recreation finds none and keeps the
		// fields already read.
		FrameNavigator.removeCachedParams(3003);
		if (achieveInfo != null) {
			// The title comes from the achievement name, or an empty string when nothing was
			// passed, and notifyTitleBarStatus pushes it to the title bar.
			mTitle = achieveInfo.getAchievementName();
		} else {
			mTitle = "";
		}
		notifyTitleBarStatus();
	}

	@Override
	protected void initView(View convertView) {
		achievementIcon = (ImageView) findViewById(ViewIds.achievementIconId);
		nameText = (TextView) findViewById(ViewIds.nameTextId);
		descriptionText = (TextView) findViewById(ViewIds.descriptionTextId);
		displayText = (TextView) findViewById(ViewIds.displayTextId);
		actionButton = (Button) findViewById(ViewIds.actionButtonId);
		
		actionButton.setOnClickListener(new AchievementClickListener(this));
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.achievementDetailLayout, null);
	}

	@Override
	protected void _initContent(boolean viewRecreated, int viewId) {
		// Only a recreated view is re-read and re-bound; otherwise the fields and views stay as
		// they are.
		if (viewRecreated) {
			readArguments();
			if (achieveInfo != null) {
				// 他人的成就或者没有解锁的成就，都不显示按钮
				if ((ownerUin != null && !ownerUin.equals(PlatformFacade
						.getInstance().getUin()))
						|| !achieveInfo.isUnlock()) {
					// Example: with ownerUin "A" and current uin "B" the button hides even for an
					// unlocked achievement; with ownerUin null and an unlocked achievement it
					// shows.
					actionButton.setVisibility(View.GONE);
				} else {
					actionButton.setVisibility(View.VISIBLE);
				}
				bindAchievement();
			}

		}

	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		// Starts empty; readArguments replaces it once the achievement is known.
		mTitle = "";
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;
		mIsContentScroll = true;
	}

}
