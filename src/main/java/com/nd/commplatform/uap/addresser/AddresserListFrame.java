/*
 * Shows a user header above a list for one activity record. launch caches the record under params
 * id 3018 and shows content 124. On a cache-only build, loadAddresserData takes the record back
 * and drops the params. The header holder binds at once, while the list controller is created at
 * once but bound later through a posted ListRefreshTask. The record read back must be an
 * AltListHolder for the cast in loadAddresserData to pass.
 */
package com.nd.commplatform.uap.addresser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.uap.ActivityUserListWithHeaderController;
import com.nd.commplatform.uap.ActivityUserViewHolder;
import com.nd.commplatform.uap.model.AltListHolder;
import com.nd.commplatform.uap.model.ActivityEntryModel;
import com.nd.commplatform.uap.widget.NdActivityUserView;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class AddresserListFrame extends NdFrameInnerContent{
	
	// Caches the record under the frame's params id and opens the frame
	public static void launch(ActivityEntryModel data) {
		final ContentParams params = new ContentParams(3018);
		params.putValue(ADDRESSER_KEY, data);
		FrameNavigator.showContent(124, params);		
	}

	private static final String ADDRESSER_KEY = "NdActivityAddresser";

	private NdActivityUserView userView;
	private ActivityUserViewHolder addresserHelper;
	private ListView listView;
	private AltListHolder addresserData;

	/**
	 * Package-private so that ListRefreshTask can read it when it runs.
	 */
	ActivityUserListWithHeaderController listPresenter;
	
	public AddresserListFrame(Context context) {
		super(context);
	}
	
	private void loadAddresserData() {
		final ContentParams params = FrameNavigator.getCachedParams(3018);
		if (params != null) {
			// launch stores an ActivityEntryModel under this key, so this cast needs that record to be
			// an AltListHolder.
			addresserData = (AltListHolder) params.getValue(ADDRESSER_KEY);
		}
		FrameNavigator.removeCachedParams(3018);
	}

	private void initAddresserHelper() {
		// addresserData is non-null here, because _initContent calls this only after its null
		// check.
		addresserHelper = new ActivityUserViewHolder(userView, addresserData.getUserInfo());
		addresserHelper.bind();
	}

	private void initListPresenter() {
		// The controller is assigned before the task is posted, so ListRefreshTask.run finds it
		// set; bind runs when the view's message queue reaches the task, not within this call.
		listPresenter = new ActivityUserListWithHeaderController(this, listView, addresserData);
		post(new ListRefreshTask(this));
	}

	@Override
	protected void _initContent(boolean useCacheDataOnly, int transitionType) {
		// Nothing is loaded or bound unless the build uses cached data only.
		if (useCacheDataOnly) {
			loadAddresserData();
			if(addresserData != null) {
				initAddresserHelper();
				initListPresenter();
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
		return inflater.inflate(LayoutIds.addresserList, null);
	}


	@Override
	protected void initView(View contentView) {
		userView = (NdActivityUserView)findViewById(ViewIds.activityUserView);
		listView = (ListView)findViewById(ViewIds.activityListView);

	}

}
