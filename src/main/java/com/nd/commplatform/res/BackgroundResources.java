package com.nd.commplatform.res;

import com.cymefen.wordtutor.R;

/**
 * Background and text colours of the platform SDK, as ids of the app's generated R.
 */
public interface BackgroundResources {

	int BACKGROUND_FRIEND_LIST = R.color.nd_background_friend_list;
	int BG_CONTENT = R.color.nd_bg_content;
	int buttonText = R.color.nd_button_text;
	int LOADING_HINT = R.color.nd_loading_hint;
	int ROW_BACKGROUND_EVEN = R.color.nd_row_background_even;
	int ROW_BACKGROUND_ODD = R.color.nd_row_background_odd;
	int TAB_NORMAL_COLOR = R.color.nd_tab_normal_color;
	int TAB_SELECTED_COLOR = R.color.nd_tab_selected_color;
	int top_bar_bg = R.color.nd_top_bar_bg;

	// Other names for the same resources
	int BG_LOADING = LOADING_HINT;
	int friend_list_background = BACKGROUND_FRIEND_LIST;
	int friendListLoading = LOADING_HINT;
	int list_loading_hint = LOADING_HINT;
	int listBackground = BG_CONTENT;
	int loading_default_hint = LOADING_HINT;
	int loadingHint = LOADING_HINT;
	int pay_record_item_even = ROW_BACKGROUND_EVEN;
	int pay_record_item_odd = ROW_BACKGROUND_ODD;
}
