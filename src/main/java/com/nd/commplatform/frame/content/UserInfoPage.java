/*
 * Main profile screen of the logged-in user, with avatar, emotion, achievement and leaderboard
 * rows and several action views, each wired in initView to a listener given this page. initView
 * ends by creating three callbacks that _initContent relies on: bindUserInfo passes two of them to
 * the current-user request and the portrait load, and requestHostDetail passes the third to an app
 * image load. Every initialisation rebinds from the cached current user, while only the first
 * loads the app image and requests the module switch state.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.widget.NdAchievementPropertyHolder;
import com.nd.commplatform.widget.NdAppPropertyItem;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdLeaderboardPropertyHolder;

public class UserInfoPage extends NdFrameInnerContent {
	ImageView avatarView;
	TextView emotionView;
	ImageView settingsIcon;

	NdAchievementPropertyHolder achievementHolder;
	NdLeaderboardPropertyHolder leaderboardHolder;

	private View firstActionView, thirdActionView;
	private View secondActionView, fifthActionView;
	private View fourthActionView;

	/**
	 * Holds the user last read from PayProcessHelper by bindUserInfo; it is null while that user
	 * still has to be fetched.
	 */
	NdUserInfo userInfo;

	public UserInfoPage(Context context) {
		super(context);
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.ndusermain_info, null);
	}

	@Override
	protected void initView(View convertView) {
		avatarView = (ImageView) findViewById(ViewIds.nduser_avatar_image);
		emotionView = (TextView) findViewById(ViewIds.ndUser_profile_emotion);
		emotionView.setHint(LabelStringIds.nd_str_emotion_hint);
		emotionView.setTransformationMethod(SingleLineTransformationMethod.getInstance());
		settingsIcon = (ImageView) findViewById(ViewIds.ndUser_settings_btn);
		settingsIcon.setOnClickListener(new ExportClickListener(this));

		firstActionView = findViewById(ViewIds.ndUserAction_btn);
		firstActionView.setOnClickListener(new RefreshClickListener(this));

		achievementHolder = new NdAchievementPropertyHolder();
		achievementHolder.init((NdAppPropertyItem) findViewById(ViewIds.ndUser_achievement));
		// Both rows are pointed at the facade's uin and enabled as soon as they are built.
		achievementHolder.setHostUin(PlatformFacade.getInstance().getUin());
		achievementHolder.enable(true);

		leaderboardHolder = new NdLeaderboardPropertyHolder();
		leaderboardHolder.init((NdAppPropertyItem) findViewById(ViewIds.ndUser_leaderboard));
		leaderboardHolder.setHostUin(PlatformFacade.getInstance().getUin());
		leaderboardHolder.enable(true);

		thirdActionView = findViewById(ViewIds.ndUser_avatar_bg);
		thirdActionView.setOnClickListener(new CopyUinClickListener(this));

		secondActionView = findViewById(ViewIds.ndChangeAccount_btn);
		secondActionView.setOnClickListener(new BackClickListener(this));

		fifthActionView = findViewById(ViewIds.ndSubmit_Frame);
		fifthActionView.setOnClickListener(new RefreshClickListener2(this));

		fourthActionView = findViewById(ViewIds.ndExit_btn);
		fourthActionView.setOnClickListener(new ExitClickListener(this));

		// The callbacks are created last in initView; bindUserInfo and requestHostDetail pass them
		// to requests, so they must exist before _initContent runs.
		createCallbacks();
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		// The title bar has no left button on this page.
		mLeftBtnEnable = false;
		mTitle = getContext().getString(LabelStringIds.nd_my_profile);
		mRightBtnEnable = false;
		mIsBottomBarEnable = true;
		mIsContentScroll = true;
	}

	@Override
	protected void _initContent(boolean first, int sessionId) {
		// bindUserInfo and requestHostDetail run on every call, but requestHostDetail acts only
		// when first is true, as does loadCurrentUser.
		bindUserInfo();
		requestHostDetail(first);
		if (first) {
			loadCurrentUser();
		}
	}

	private void requestHostDetail(boolean first) {
		if (first) {
			PlatformFacade dataCenter = PlatformFacade.getInstance();
			// The int app id becomes a string by concatenation, so 1001 becomes "1001"; level 1
			// and a null second argument are passed as they are.
			String appid = "" + dataCenter.getAppId();
			int level = 1;
			Context ctx = getContext();
			dataCenter.loadAppImage(appid, null, level, ctx,
					hostInfoCallback);
		}
	}

	private void loadCurrentUser() {
		PayProcessHelper.getInstance().requestModuleSwitch(getContext(),
				new ModuleSwitchCallback(this));
	}

	/**
	 * userInfoCallback receives the portrait load, currentUserCallback the current-user request,
	 * and hostInfoCallback the app image load.
	 */
	private NdCallbackListener currentUserCallback;
	NdCallbackListener userInfoCallback;
	private NdCallbackListener hostInfoCallback;

	/**
	 * Each callback is passed to add right after it is built, once per initView.
	 */
	private void createCallbacks() {
		userInfoCallback= new IconCallback(this);
		add(userInfoCallback);
		currentUserCallback = new UserInfoCallback(this);
		add(currentUserCallback);
		hostInfoCallback = new AvatarCallback(this);
		add(hostInfoCallback);
	}

	private void bindUserInfo() {
		userInfo = PayProcessHelper.getInstance().getCurrentUserInfo();
		// With no cached user, the load state is switched on and the current user is requested.
		// Otherwise a null or blank emotion shows as empty text, and the portrait is loaded with
		// the user's uin and checksum passed as they are.
		if (userInfo == null) {
			notifyLoadStatus(true);
			PayProcessHelper.getInstance().requestCurrentUserInfo(currentUserCallback,
					getContext());
		} else {
			if (userInfo.getEmotion() != null && !userInfo.getEmotion().trim().equals("".trim())) {
				emotionView.setText(userInfo.getEmotion());
			} else {
				emotionView.setText("");
			}

			PlatformFacade m = PlatformFacade.getInstance();
			m.loadPortraitImage(
					userInfo.getUin(),
					userInfo.getCheckSum(),
					PlatformMapBuilder.getQueryFlag(getContext()),
					getContext(), userInfoCallback);
		}
	}

}
