/*
 * Shows the logged-in user's own profile: emotion text, portrait, achievement and leaderboard
 * rows, and several buttons. initView looks up the views and attaches click listeners that are
 * each given this page. On the first initialisation bindHolders points both property rows at the
 * host uin and asks for the module switch state. Every initialisation then reloads the emotion,
 * title and portrait from the cached current user and rewrites the friend count on the list
 * button.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.widget.NdAchievementPropertyHolder;
import com.nd.commplatform.widget.NdAppPropertyItem;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdLeaderboardPropertyHolder;

public class MyInfoPage extends NdFrameInnerContent {
	protected ImageView avatarView, badgeIcon;
	public TextView emotionView;
	protected TextView nickNameView;
	protected Button signButton;
	protected View contentView;
	protected View emptyView;
	protected Button actionButton;
	protected View editView, sectionView;
	protected Button detailButton;
	private NdCallbackListener detailCallback;
	public NdAchievementPropertyHolder achievementHolder;
	public NdLeaderboardPropertyHolder leaderboardHolder;

	/**
	 * Both values are read from the facade once, when the page object is built.
	 */
	String hostUin = PlatformFacade.getInstance().getUin();
	String hostNickName = PlatformFacade.getInstance().getNickName();

	public static void openMyInfo() {
		FrameNavigator.showContent(101, 
				null);
	}

	public MyInfoPage(Context context) {
		super(context);
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		View childContent = inflater.inflate(
				LayoutIds.ndUser_profile_content, null);
		return childContent;
	}

	@Override
	protected void initView(View convertView) {
        avatarView = (ImageView) findViewById(ViewIds.nduser_avatar_image);
        emotionView = (TextView) findViewById(ViewIds.ndUser_profile_emotion);
        emotionView.setHint(LabelStringIds.nd_str_emotion_hint);
        emotionView.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        badgeIcon = (ImageView) findViewById(ViewIds.ndUserType_icon);
        emptyView = findViewById(ViewIds.ndFriendEmptyText_iv);
        // The empty-state view and the relation button start hidden on this page.
        emptyView.setVisibility(View.GONE);
        actionButton = (Button) findViewById(ViewIds.ndRelation_btn);
        actionButton.setVisibility(View.GONE);
        editView = findViewById(ViewIds.ndUser_emotion_edit);
        editView.setOnClickListener(new NavigateClickListener(this));
        nickNameView = (TextView) findViewById(ViewIds.ndUser_name_txt_2);
		achievementHolder = new NdAchievementPropertyHolder();
		achievementHolder.init((NdAppPropertyItem) findViewById(ViewIds.ndUser_achievement));
		leaderboardHolder = new NdLeaderboardPropertyHolder();
		leaderboardHolder.init((NdAppPropertyItem) findViewById(ViewIds.ndUser_leaderboard));
        sectionView = findViewById(ViewIds.ndAddFriend_btn);
        sectionView.setOnClickListener(new SendMessageClickListener(this));
        // contentView and detailButton are looked up by the same id, so both refer to one view.
        contentView = findViewById(ViewIds.ndAddMe_btn);
        detailButton = (Button) findViewById(ViewIds.ndAddMe_btn);
        detailButton.setOnClickListener(new AddFriendClickListener(this));
        signButton = (Button) findViewById(ViewIds.ndFriendList_btn);
        signButton.setOnClickListener(new FriendListClickListener(this));
	}
        
    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        // This is the starting title; loadMyInfo replaces it with the cached user's nick name when
        // that name is not blank.
        mTitle = PlatformFacade.getInstance().getNickName();

        mRightBtnEnable = false;

        mIsBottomBarEnable = true;
        mIsContentScroll = true;
    }

	@Override
	protected void _initContent(boolean first, int sessionId) {
		// The holders are bound only once, but the user info and the friend count are refreshed on
		// every initialisation.
		if (first) {
			bindHolders();
		}
		loadMyInfo();
		// The facade's profile count is turned into text and formatted into the nd_my_friend
		// string.
		signButton.setText(getContext().getString(
				LabelStringIds.nd_my_friend,
				String.valueOf(PlatformFacade.getInstance().getProfileCount())));
	}

	/**
	 * With no cached user nothing changes. A blank emotion clears the view, while a non-blank nick
	 * name replaces the title and notifyTitleBarStatus pushes it to the bar. After that the
	 * portrait is requested.
	 */
	private void loadMyInfo() {
		NdUserInfo loginUser = PayProcessHelper.getInstance().getCurrentUserInfo();
		if (loginUser != null) {
			if (loginUser.getEmotion() != null && !loginUser.getEmotion().trim().equals("".trim())) {
				emotionView.setText(loginUser.getEmotion());
			} else {
				emotionView.setText("");
			}
			if (loginUser.getNickName() != null && !loginUser.getNickName().trim().equals("".trim())) {
				mTitle = loginUser.getNickName();
		        notifyTitleBarStatus();
			}
			requestUserInfo(loginUser.getUin(), loginUser.getCheckSum());
		}
	}

	/**
	 * A null uin skips the request, and a null checksum is sent as an empty string. A new
	 * IconLoadCallback is passed to add before loadPortraitImage, with the query flag computed
	 * from the context.
	 */
	public void requestUserInfo(String uin, String ckecksum) {
		if (uin != null) {
			String check;
			if (ckecksum == null) {
				check = "";
			} else {
				check = ckecksum;
			}
			PlatformFacade dataCenter = PlatformFacade.getInstance();

			Context context = getContext();
			IconLoadCallback callback = new IconLoadCallback(this);
			add(callback);

			dataCenter.loadPortraitImage(uin, check,
					PlatformMapBuilder.getQueryFlag(context), context, callback);
		}
	}

	/**
	 * Both property rows get the facade's current uin and are enabled; the module switch answer
	 * goes to FriendModuleSwitchCallback.
	 */
	private void bindHolders() {
		achievementHolder.setHostUin(PlatformFacade.getInstance().getUin());
		achievementHolder.enable(true);

		leaderboardHolder.setHostUin(PlatformFacade.getInstance().getUin());
		leaderboardHolder.enable(true);

		PayProcessHelper.getInstance().requestModuleSwitch(getContext(),
				new FriendModuleSwitchCallback(this));
	}
}
