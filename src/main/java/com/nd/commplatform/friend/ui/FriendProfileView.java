/*
 * Shows one user's profile page: a title (nickname or remark name), a mood line, a portrait,
 * achievement and leaderboard entries, and rows and buttons wired to click listeners. initView
 * finds the widgets and creates the two NdCallbackListener instances; _initContent then reads the
 * uin from params tagged 105, binds the property holders to it and loads the user info. A locally
 * held Profile is bound directly, otherwise getUserInfo is requested with loadListener as its
 * callback. bindUserInfo sets the title and requests the portrait by uin and checksum, and a later
 * init without data but with errorCode 204 only refreshes the title from the remark name.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.update.Profile;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.widget.NdAchievementPropertyHolder;
import com.nd.commplatform.widget.NdAppPropertyItem;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdLeaderboardPropertyHolder;

public class FriendProfileView extends NdFrameInnerContent {

	protected View nickRow;
	protected TextView emotionView;
	protected View tagRow;
	protected Button moreButton;
	protected Button actionButton;
	protected View infoRow;
	protected ImageView avatarView;
	private ImageView badgeView;
	protected Button chatButton;
	protected View addRow;
	protected View titleRow;
	protected NdAchievementPropertyHolder achievementHolder;
	protected NdLeaderboardPropertyHolder leaderboardHolder;
	/**
	 * Created in registerListeners during initView and passed to getUserInfo in loadUserInfo, so
	 * initView must run before _initContent.
	 */
	private NdCallbackListener loadListener;
	/**
	 * Holds the checksum from the last bindUserInfo call; it is passed on to fetchAvatar.
	 */
	String checkSum;
	/**
	 * Serves as the fallback title in refreshTitle when the remark name is empty.
	 */
	String nickName;
	/**
	 * Null until readArguments finds it; while it is null, onUinReady loads nothing.
	 */
	String uin;
	NdCallbackListener userInfoListener;

	public FriendProfileView(Context context) {
		super(context);
	}

	/**
	 * 根据 uin 和校验值请求头像；
	 */
	protected void fetchAvatar(String uin, String checkSum) {

		// A null uin skips the request entirely, and a null checksum is sent as an empty string.
		// The icon size parameter comes from PlatformMapBuilder.getIconParam.
		if (uin != null) {
			if (checkSum == null) {
				checkSum = "";
			}
			PlatformFacade facade = PlatformFacade.getInstance();
			IconLoadCallback callback = new IconLoadCallback(this);
			add(callback);
			facade.loadPortraitImage(
							uin,
							checkSum,
							PlatformMapBuilder.getIconParam(this.getContext()),
							super.getContext(),
							callback);
		}

	}
	/**
	 * Both senders store the uin under key "uin" in params tagged 105, which readArguments reads.
	 * This one starts a new frame through startFrame, while sendFriendRequest switches content
	 * within the current frame.
	 */
	public static void sendUinRequest(String uin, Context context) {
		ContentParams params = new ContentParams(105);
		params.putValue("uin", uin);
		FrameNavigator.startFrame(context, 1, 202, params);
	}

	public static void sendFriendRequest(String uin) {
		ContentParams params = new ContentParams(105);
		params.putValue("uin", uin);
		FrameNavigator.switchContent(202, params);
	}
	
	/**
	 * Without initData, only errorCode 204 causes a title refresh and anything else is ignored.
	 * With data, readArguments must come first, because the property holders and the user-info
	 * load both use uin.
	 */
	@Override
	protected void _initContent(boolean initData, int errorCode) {

		if (!initData) {
			if (204 == errorCode) {
				refreshTitle();
			}
			return;
		}

		readArguments();
		bindPropertyHolders();
		onUinReady();
	}

	/**
	 * The holders receive uin as it was read, even when it is null. The module switch check runs
	 * with a ModuleSwitchCallback on every data init.
	 */
	private void bindPropertyHolders() {
		achievementHolder.setHostUin(uin);
		achievementHolder.enable(true);
		leaderboardHolder.setHostUin(uin);
		leaderboardHolder.enable(true);
		PayProcessHelper.getInstance().checkModuleSwitch(getContext(),
				new ModuleSwitchCallback(this));
	}

	/**
	 * A locally held Profile is bound first, which sets the title to the nickname; a remark name
	 * that is not blank after trimming then overrides that title. Without a Profile, the loading
	 * state is shown and a remote request is made with flags 1 | 4, with loadListener as its
	 * callback.
	 */
	private void loadUserInfo() {

		Profile profile = PlatformFacade.getInstance().getProfileByName(uin);
		if (profile != null) {
			bindUserInfo(profile);
			if (profile.getRemarkName() != null	&& !profile.getRemarkName().trim().equals("".trim())) {
				mTitle = profile.getRemarkName();
				notifyTitleBarStatus();
			}
		} else {
			notifyLoadStatus(true);
			PlatformFacade.getInstance().getUserInfo(uin,	1 | 4, getContext(), loadListener);
		}
	}

	private void readArguments() {

		// Unlike the list views, the cached params are removed only when they were found.
		ContentParams params = FrameNavigator.getCachedParams(105);

		if (params != null) {
			uin = (String) params.getValue("uin");
			FrameNavigator.removeCachedParams(105);
		}
		
	}

	private void onUinReady() {

		if (uin != null) {
			loadUserInfo();
		}

	}

	/**
	 * Both listeners are passed to add. loadListener must exist before loadUserInfo can use it.
	 */
	private void registerListeners() {

		userInfoListener = new ClearCallback(this);
		add(userInfoListener);

		loadListener = new UserInfoCallback(this);
		add(loadListener);

	}

	/**
	 * The mood text is set only when it is not blank after trimming, so otherwise the field keeps
	 * its hint. The title becomes the nickname, and the checksum is stored before fetchAvatar is
	 * called with it.
	 */
	final void bindUserInfo(NdUserInfo user) {
		if ((user.getEmotion() != null)
				&& (!user.getEmotion().trim().equals("".trim()))) {
			emotionView.setText(user.getEmotion());
		}
		
		this.nickName = user.getNickName();
		mTitle = this.nickName;
		notifyTitleBarStatus();
		this.checkSum = user.getCheckSum();
		fetchAvatar(this.uin, this.checkSum);
	}

	/**
	 * Returns early when there is no Profile, when the remark name is null, or when it already
	 * equals the title. An empty remark falls back to nickName: if the title is a remark and the
	 * remark is cleared to "", the title becomes the nickname again.
	 */
	private void refreshTitle() {
		Profile info = PlatformFacade.getInstance()
				.getProfileByName(this.uin);
		if (info == null) {
			return;
		}
		String title = info.getRemarkName();
		if ((title == null) || (title.equals(mTitle))) {
			return;
		}
		if (!title.equals("")) {
			mTitle = title;
		} else {
			mTitle = this.nickName;
		}
		notifyTitleBarStatus();
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mRightBtnEnable = true;
		// The right button shows the profileRightButton label and is handled by
		// DetailClickListener.
		mRightBtnTxt = getContext().getString(LabelStringIds.profileRightButton);
		mRightAction = new DetailClickListener(this);
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.friendProfile, null);
	}

	@Override
	protected void initView(View contentView) {

		// The listeners are created first so that loadUserInfo has its callback later. The badge
		// is hidden with 8, the value of View.GONE.
		registerListeners();
		avatarView = (ImageView) findViewById(ViewIds.avatar);
		badgeView = (ImageView) findViewById(ViewIds.badge);
		badgeView.setVisibility(8);
		emotionView = (TextView) findViewById(ViewIds.emotion);
		// The mood text is shown on a single line.
		emotionView
				.setTransformationMethod(SingleLineTransformationMethod
						.getInstance());
		emotionView.setHint(LabelStringIds.emotionHint);
		infoRow = findViewById(ViewIds.infoRow);

		titleRow = findViewById(ViewIds.titleRow);
		titleRow.setOnClickListener(new PrimaryActionClickListener(this));

		chatButton = (Button) findViewById(ViewIds.chatButton);
		chatButton
				.setOnClickListener(new DeleteFriendClickListener(this));
		addRow = (View) findViewById(ViewIds.addRow);

		
		this.infoRow.setOnClickListener(new SendMessageClickListener(this));
		// Each property holder is created here and bound to its NdAppPropertyItem.
		// bindPropertyHolders uses them later, so this has to run before _initContent.
		this.achievementHolder = new NdAchievementPropertyHolder();
		this.achievementHolder.init(
				(NdAppPropertyItem) findViewById(ViewIds.achievementItem));
		this.leaderboardHolder = new NdLeaderboardPropertyHolder();
		this.leaderboardHolder.init(
						(NdAppPropertyItem) findViewById(ViewIds.leaderboardItem));
		this.nickRow = findViewById(ViewIds.nickRow);
		this.nickRow.setOnClickListener(new RemarkClickListener(this));
		this.tagRow = findViewById(ViewIds.moreButton);
		this.moreButton = ((Button) findViewById(ViewIds.moreButton));
		this.moreButton.setOnClickListener(new GroupClickListener(this));
		this.actionButton = (Button) findViewById(ViewIds.actionButton);
		this.actionButton.setText(LabelStringIds.profileActionButton);
		this.actionButton
				.setOnClickListener(new BlacklistClickListener(this));
	}

}
