/*
 * Shows one user's profile details. openFriendInfo caches the uin under params key 107 and opens
 * the frame. On first display readArguments consumes that uin, and when one is present a user-info
 * request goes out through PlatformFacade with a UserInfoLoadCallback registered via add.
 * bindUserInfo fills the nickname, real name, sex, birth date and location text views from the
 * returned NdUserInfo.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class FriendInfoFrame extends NdFrameInnerContent {

	private static final String UIN_KEY = "Uin";

	private TextView nicknameText;
	private TextView trueNameText;
	private TextView sexText;
	private TextView bornDateText;
	private TextView locationText;

	private String uin;

	/**
	 * Must run after initView, since it writes into the text views found there.
	 */
	final void bindUserInfo(NdUserInfo userInfo) {
		this.nicknameText.setText(userInfo.getNickName());
		this.trueNameText.setText(userInfo.getTrueName());

		// A sex that is neither male nor female leaves the sex text unchanged.
		if (userInfo.getSex() == NdSex.Male) {
			this.sexText.setText(getContext().getResources().getString(
					LabelStringIds.sex_male));
		} else if (userInfo.getSex() == NdSex.Female) {
			this.sexText.setText(getContext().getString(
					LabelStringIds.sex_female));
		}

		// Only the parts present are joined, and each is followed by '-' except the day: year 1990
		// and month 5 with no day give "1990-5-".
		StringBuilder bornDateBuilder = new StringBuilder();
		if (userInfo.getBornYear() != null) {
			bornDateBuilder.append(userInfo.getBornYear());
			bornDateBuilder.append('-');
		}

		if (userInfo.getBornMonth() != null) {
			bornDateBuilder.append(userInfo.getBornMonth());
			bornDateBuilder.append('-');
		}

		if (userInfo.getBornDay() != null) {
			bornDateBuilder.append(userInfo.getBornDay());
		}
		this.bornDateText.setText(bornDateBuilder.toString());

		StringBuilder locationBuilder = new StringBuilder();
		String provinceName = userInfo.getProvinceName(getContext());
		String cityName = userInfo.getCityName(getContext());
		if (provinceName != null && false == provinceName.equals("")) {
			if (locationBuilder.length() > 0) {
				locationBuilder.append(",");
			}
			// When province and city match, the name is shown once; otherwise they are joined with
			// no separator, and a null city adds nothing.
			if (provinceName.equals(cityName)) {
				locationBuilder.append(provinceName);
			} else {
				locationBuilder.append(provinceName);
				if (cityName != null) {
					locationBuilder.append(cityName);
				}
			}
		} else if (cityName != null && false == cityName.equals("")) {
			if (locationBuilder.length() > 0) {
				locationBuilder.append(",");
			}
			locationBuilder.append(cityName);
		}
		this.locationText.setText(locationBuilder.toString());
	}

	public static void openFriendInfo(String uin) {
		ContentParams params = new ContentParams(107);
		params.putValue(UIN_KEY, uin);
		FrameNavigator.openContent(203, params);
	}
	
	private void readArguments() {
		ContentParams params = FrameNavigator
				.getCachedParams(107);
		// Expects params cached by openFriendInfo, and removes them after reading so they are
		// consumed once.
		this.uin = (String) params.getValue(UIN_KEY);

		FrameNavigator
				.removeCachedParams(107);
	}

	public FriendInfoFrame(Context context) {
		super(context);
	}

	@Override
	protected void initView(View contentView) {
		this.nicknameText = (TextView) findViewById(ViewIds.nickname);
		this.trueNameText = (TextView) findViewById(ViewIds.true_name);
		this.sexText = (TextView) findViewById(ViewIds.sex);
		this.bornDateText = (TextView) findViewById(ViewIds.born_date);
		this.locationText = (TextView) findViewById(ViewIds.location);
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.friend_info_title);
		mRightBtnEnable = false;

		mIsBottomBarEnable = true;
		mIsContentScroll = true;
	}

	@Override
	protected void _initContent(boolean firstTime, int lastFrameId) {
		if (firstTime) {
			// Arriving from frame 202 switches to the request title and pushes it to the title
			// bar.
			if (lastFrameId == 202) {
				mTitle = getContext().getString(LabelStringIds.friend_info_request_title);
				notifyTitleBarStatus();
			}

			readArguments();

			// Without a uin no request is sent and the views stay as inflated.
			if (this.uin != null) {
				UserInfoLoadCallback callback = new UserInfoLoadCallback(this);
				add(callback);
				PlatformFacade.getInstance().getUserInfo(this.uin, 1,
						getContext(), callback);
			}
		}
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.friend_info, null);
	}

}
