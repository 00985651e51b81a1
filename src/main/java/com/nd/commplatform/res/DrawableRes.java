/*
 * Gathers the SDK's drawable ids in one interface: the first group copies ids straight from
 * R.drawable, and the second gives extra names that reuse those constants.
 */
package com.nd.commplatform.res;

import com.cymefen.wordtutor.R;

/**
 * Images of the platform SDK, as ids of the app's generated R.
 */
public interface DrawableRes {

	/**
	 * Each line needs the named drawable in the app's resources, or this file does not compile.
	 */
	int ACHIEVEMENT_ICON = R.drawable.nd_achievement_icon;
	/**
	 * Even and odd row drawables; the similarly named row ids in BackgroundResources are colours,
	 * not drawables.
	 */
	int BACKGROUND_EVEN = R.drawable.nd_background_even;
	int BACKGROUND_ODD = R.drawable.nd_background_odd;
	int buttonBackground = R.drawable.nd_button_background;
	int checkedFlag = R.drawable.nd_checked_flag;
	int defaultAppIcon = R.drawable.nd_default_app_icon;
	int defaultIcon = R.drawable.nd_default_icon;
	int defaultPortrait = R.drawable.nd_default_portrait;
	int headerBackground = R.drawable.nd_header_background;
	int INVITE_BUTTON_BG = R.drawable.nd_invite_button_bg;
	int itemBackground = R.drawable.nd_item_background;
	int LEADERBOARD_IMAGE = R.drawable.nd_leaderboard_image;
	int PLATFORM_ICON = R.drawable.nd_platform_icon;
	int platform_logo = R.drawable.nd_platform_logo;
	int PROGRESS_DRAWABLE = R.drawable.nd_progress_drawable;
	int rankFirst = R.drawable.nd_rank_first;
	int rankSecond = R.drawable.nd_rank_second;
	int rankThird = R.drawable.nd_rank_third;
	/**
	 * Tab images come in normal and selected pairs for each of five tabs.
	 */
	int TAB_APP_NORMAL = R.drawable.nd_tab_app_normal;
	int TAB_APP_SELECTED = R.drawable.nd_tab_app_selected;
	int TAB_FRIEND_NORMAL = R.drawable.nd_tab_friend_normal;
	int TAB_FRIEND_SELECTED = R.drawable.nd_tab_friend_selected;
	int TAB_MAIN_PAGE_NORMAL = R.drawable.nd_tab_main_page_normal;
	int TAB_MAIN_PAGE_SELECTED = R.drawable.nd_tab_main_page_selected;
	int TAB_MESSAGE_NORMAL = R.drawable.nd_tab_message_normal;
	int TAB_MESSAGE_SELECTED = R.drawable.nd_tab_message_selected;
	int TAB_MORE_NORMAL = R.drawable.nd_tab_more_normal;
	int TAB_MORE_SELECTED = R.drawable.nd_tab_more_selected;
	int title_bar_bg = R.drawable.nd_title_bar_bg;
	int title_bar_left_button_bg = R.drawable.nd_title_bar_left_button_bg;
	int title_bar_right_button_bg = R.drawable.nd_title_bar_right_button_bg;
	int top_bar_close = R.drawable.nd_top_bar_close;
	int VIDEO_ICON = R.drawable.nd_video_icon;

	// Other names for the same resources
	int achievementDefaultIcon = ACHIEVEMENT_ICON;
	/**
	 * Each alias holds the same id as the constant it names, so replacing a drawable above changes
	 * all its aliases too.
	 */
	int default_app_icon = defaultAppIcon;
	/**
	 * defaultPortrait has five aliases here, so all five names resolve to one image.
	 */
	int DEFAULT_AVATAR = defaultPortrait;
	int DEFAULT_HEADER = defaultPortrait;
	int default_portrait = defaultPortrait;
	int defaultHeader = defaultPortrait;
	int drawable_button_bg = buttonBackground;
	int invite_button_background = INVITE_BUTTON_BG;
	int listItemBackground = itemBackground;
	/**
	 * These list-row names resolve to the even and odd drawables above.
	 */
	int listItemBgEven = BACKGROUND_EVEN;
	int listItemBgOdd = BACKGROUND_ODD;
	int nd_comm_item_bg = itemBackground;
	int placeholderHeader = defaultPortrait;
	int platform_icon_default = PLATFORM_ICON;
}
