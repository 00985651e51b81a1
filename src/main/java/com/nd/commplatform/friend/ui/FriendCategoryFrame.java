/*
 * Shows the four add-friend choices and routes taps on them. initView finds each NdCategoryItem,
 * sets its label, makes this frame its click listener and tags it with an index from 0 to 3.
 * onClick reads that tag back and picks the action. Index 0 opens the stranger search and index 3
 * opens the advanced search page, while indices 1 and 2 only save search type 0 or 1 in
 * NormalSearchView.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.widget.NdCategoryItem;
import com.nd.commplatform.widget.NdFrameInnerContent;

/**
 * 分类菜单选项
 */
public class FriendCategoryFrame extends NdFrameInnerContent implements
		View.OnClickListener {

	/**
	 * Tags stored on the category items; onClick maps each one to a single action, so they must
	 * stay distinct.
	 */
	private static final int CATEGORY_INDEX_3 = 3;
	private static final int CATEGORY_INDEX_2 = 2;
	private static final int CATEGORY_INDEX_1 = 1;
	private static final int CATEGORY_INDEX_0 = 0;

	private NdCategoryItem firstCategory;
	private NdCategoryItem secondCategory;
	private NdCategoryItem thirdCategory;
	private NdCategoryItem fourthCategory;

	private void openFirstCategory() {
		StrangerListView.openStrangerSearch();
	}

	/**
	 * Saves search type 0 for the by-id entry; nothing else is done here.
	 */
	private void openSecondCategory() {
		NormalSearchView.saveSearchType(0);
	}

	private void openFourthCategory() {
		AdvancedSearchView.openSearchPage();
	}

	/**
	 * Saves search type 1 for the by-name entry.
	 */
	private void openThirdCategory() {
		NormalSearchView.saveSearchType(1);
	}

	public FriendCategoryFrame(Context context) {
		super(context);
	}

	public FriendCategoryFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView(View contentView) {
		// Each item's tag is set as an Integer, so the cast and unboxing in onClick succeed.
		firstCategory = (NdCategoryItem) contentView
				.findViewById(ViewIds.category_stranger);
		firstCategory.mCategoryName.setText(LabelStringIds.category_stranger);
		firstCategory.setOnClickListener(this);
		firstCategory.setTag(CATEGORY_INDEX_0);

		secondCategory = (NdCategoryItem) contentView
				.findViewById(ViewIds.category_search_by_id);
		secondCategory.mCategoryName.setText(LabelStringIds.category_search_by_id);
		secondCategory.setOnClickListener(this);
		secondCategory.setTag(CATEGORY_INDEX_1);

		thirdCategory = (NdCategoryItem) contentView
				.findViewById(ViewIds.category_search_by_name);
		thirdCategory.mCategoryName.setText(LabelStringIds.category_search_by_name);
		thirdCategory.setOnClickListener(this);
		thirdCategory.setTag(CATEGORY_INDEX_2);

		fourthCategory = (NdCategoryItem) contentView
				.findViewById(ViewIds.category_advanced_search);
		fourthCategory.mCategoryName.setText(LabelStringIds.category_advanced_search);
		fourthCategory.setOnClickListener(this);
		fourthCategory.setTag(CATEGORY_INDEX_3);
	}

	@Override
	protected void configureFrameView() {
		Context ctx = super.getContext();
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = ctx.getString(LabelStringIds.add_friend);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;

		mIsBottomBarEnable = true;
		mIsContentScroll = true;
	}

	@Override
	protected void _initContent(boolean firstTime, int lastFrameId) {
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.friend_category, null);
	}

	@Override
	public void onClick(View v) {
		// Only views tagged in initView reach here; a view without an Integer tag would make this
		// cast or unboxing fail.
		int index = (Integer) v.getTag();
		switch (index) {
		case CATEGORY_INDEX_0:
			openFirstCategory();
			break;
		case CATEGORY_INDEX_1:
			openSecondCategory();
			break;
		case CATEGORY_INDEX_2:
			openThirdCategory();
			break;
		case CATEGORY_INDEX_3:
			openFourthCategory();
			break;

		// Unknown indices are ignored.
		default:
			break;
		}
	}
}
