/*
 * Shows one activity record as a user header above a description block. launch stores the record
 * in ContentParams under id 3016 and asks FrameNavigator to show content 122. When the frame later
 * builds from cached data, loadAddresserData takes the record back out and drops the cached
 * params. A user-view holder and a description holder then bind it to the two views found in
 * initView, so those views must already be set when _initContent runs.
 */
package com.nd.commplatform.uap.addresser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.uap.ActivityDescriptionHolder;
import com.nd.commplatform.uap.ActivityUserViewHolder;
import com.nd.commplatform.uap.model.ActivityEntryModel;
import com.nd.commplatform.uap.widget.NdActivityDescriptionExtView;
import com.nd.commplatform.uap.widget.NdActivityUserView;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class AddresserDescriptionFrame extends NdFrameInnerContent{

	// Caches the record under the frame's params id and opens the frame
	public static void launch(ActivityEntryModel data) {
		// The id 3016 must match the one read and removed in loadAddresserData, otherwise the
		// frame finds no record and shows nothing.
		final ContentParams params = new ContentParams(3016);
		params.putValue(ADDRESSER_KEY, data);
		FrameNavigator.showContent(122, params);
	}

	
	private static final String ADDRESSER_KEY = "NdActivityAddresser";
	private NdActivityUserView userView;
	private NdActivityDescriptionExtView descriptionView;
	private ActivityUserViewHolder addresserHelper;
	private ActivityDescriptionHolder presenter;
	private ActivityEntryModel addresserData;
	
	
	public AddresserDescriptionFrame(Context context) {
		super(context);
	}
	
	private void loadAddresserData() {
		final ContentParams params = FrameNavigator.getCachedParams(3016);
		if (params != null) {
			addresserData = (ActivityEntryModel) params.getValue(ADDRESSER_KEY);
		}
		// Removal happens even when no params were found, so the record is consumed once; if
		// params are null, addresserData keeps whatever it held before.
		FrameNavigator.removeCachedParams(3016);
	}


	@Override
	protected void _initContent(boolean useCacheDataOnly, int transitionType) {
		// When the frame is not built from cached data, nothing is loaded or bound and the views
		// stay as inflated.
		if (useCacheDataOnly) {
			loadAddresserData();
			if (addresserData != null) {
				addresserHelper = new ActivityUserViewHolder(userView, addresserData.getUserInfo());
				addresserHelper.bind();

				presenter = new ActivityDescriptionHolder(descriptionView, new AddresserDescriptionBinder(this, addresserData));
				presenter.bind();
			}
		}
	}

	@Override
	protected void configureFrameView() {
		Context context = super.getContext();
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = context.getString(LabelStringIds.activityTitle);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}


	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.addresserDescription, null);
	}

	@Override
	protected void initView(View contentView) {
		userView = (NdActivityUserView)findViewById(ViewIds.activityUserView);
		descriptionView = (NdActivityDescriptionExtView)findViewById(ViewIds.activityDescriptionExtView);
	}

}
