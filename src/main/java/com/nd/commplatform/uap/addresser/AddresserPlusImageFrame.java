/*
 * Shows one activity record as a user header, a description-plus-image block and an action button,
 * choosing binders by the record's type. launch caches the record under params id 3017 and shows
 * content 123. _initContent reads the record back once, then binds the header, the description
 * presenter and the button in that order. Type 1 records are cast to an AltListHolder of
 * ActivityUserInfo, and the five listed odd types from 10001 to 10009 to a ListHolder of
 * ActivityUserTag. The button's text and click handler come from the first item of that list.
 */
package com.nd.commplatform.uap.addresser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.uap.ActivityDescriptionHolder;
import com.nd.commplatform.uap.ActivityDescriptionPlusImageHolder;
import com.nd.commplatform.uap.ActivityDescriptionPlusImageSimpleHolder;
import com.nd.commplatform.uap.ActivityUserViewHolder;
import com.nd.commplatform.uap.model.ActivityUserTag;
import com.nd.commplatform.uap.model.ActivityEntryModel;
import com.nd.commplatform.uap.model.ActivityUserInfo;
import com.nd.commplatform.uap.model.AltListHolder;
import com.nd.commplatform.uap.model.ListHolder;
import com.nd.commplatform.uap.widget.NdActivityDescriptionPlusImageView;
import com.nd.commplatform.uap.widget.NdActivityUserView;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class AddresserPlusImageFrame extends NdFrameInnerContent{
	
	// Caches the record under the frame's params id and opens the frame
	public static void launch(ActivityEntryModel data) {
		final ContentParams params = new ContentParams(3017);
		params.putValue(ADDRESSER_KEY, data);
		FrameNavigator.showContent(123, params);
	}

	private static final String ADDRESSER_KEY = "NdActivityAddresser";
	private NdActivityUserView userView;
	private NdActivityDescriptionPlusImageView plusImageView;
	private Button actionButton;
	private ActivityUserViewHolder addresserHelper;
	private ActivityDescriptionHolder presenter;
	private ActivityEntryModel addresserData;
	
	public AddresserPlusImageFrame(Context context) {
		super(context);
	}
	
	private void loadAddresserData() {
		final ContentParams params = FrameNavigator.getCachedParams(3017);
		if (params != null) {
			addresserData = (ActivityEntryModel) params.getValue(ADDRESSER_KEY);
		}
		// Params are removed even when absent, so the cached record is consumed by one load.
		FrameNavigator.removeCachedParams(3017);
	}

	private void initAddresserHelper() {
		addresserHelper = new ActivityUserViewHolder(userView, addresserData.getUserInfo());
		addresserHelper.bind();
	}
	
	
	@SuppressWarnings("unchecked")
	private void initPresenter(){
		// Type 1 gets the image holder with a SingleAddresserBinder, and the listed types get the
		// simple holder with a MultiAddresserBinder. Any other type leaves presenter unset, and
		// the null check below then skips bind.
		switch (addresserData.getType()) {
		case 1:
			// This unchecked cast holds only if the record cached for a type 1 entry is an
			// AltListHolder.
			presenter = new ActivityDescriptionPlusImageHolder(plusImageView, new SingleAddresserBinder(this, (AltListHolder<ActivityUserInfo>) addresserData));
			break;
		case 10001:
		case 10003:
		case 10005:
		case 10007:
		case 10009:
			presenter = new ActivityDescriptionPlusImageSimpleHolder(plusImageView, new MultiAddresserBinder(this, (ListHolder<ActivityUserTag>) addresserData));
			break;
		default:
			break;
		}
		if (presenter != null) {
			presenter.bind();
		}
	}
	

	
	
	
	@SuppressWarnings("unchecked")
	private void bindActionButton(){
		switch (addresserData.getType()) {
		case 1:
			{
				AltListHolder<ActivityUserInfo> singleNamedEntry = (AltListHolder<ActivityUserInfo>) addresserData;
				List<ActivityUserInfo> singleEntries = singleNamedEntry.getItems();
				// A null or empty list hides the button; INVISIBLE keeps its layout space.
				if(singleEntries != null && singleEntries.size() > 0) {
					final ActivityUserInfo contact = singleEntries.get(0);
					String formatString = super.getContext().getString(LabelStringIds.userButtonFormat);
					// Only the first contact is used, even when the list holds several; its name
					// fills the format string, and a click opens that contact's profile.
					actionButton.setText(String.format(formatString, contact.getName()));
					actionButton.setOnClickListener(new FriendAddClickListener(this, contact));
				} else {
					actionButton.setVisibility(View.INVISIBLE);
				}
			}
			break;
		case 10001:
		case 10003:
		case 10005:
		case 10007:
		case 10009:
			{
				String formatString = super.getContext().getString(LabelStringIds.actionButtonFormat);
				ListHolder<ActivityUserTag> list = ((ListHolder<ActivityUserTag>) addresserData);
				List<ActivityUserTag> actionList = list.getItems();
				if(actionList != null && actionList.size() > 0) {
                    ActivityUserTag action = actionList.get(0);
                    actionButton.setText(String.format(formatString, action.getDisplayText()));
                    // A disabled tag leaves the button visible with its text but disabled and with
                    // no click listener; an enabled tag gets an ActionClickListener that shares by
                    // the tag's uin.
                    if(action.isEnabled()) {
                        actionButton.setOnClickListener(new ActionClickListener(this, action));
                    } else {
                    	actionButton.setEnabled(false);
                    }
				} else {
					actionButton.setVisibility(View.INVISIBLE);
					break;
				}
			}
			break;
		default:
			// Any unlisted type, for example 10002, hides the button.
			actionButton.setVisibility(View.INVISIBLE);
			break;
		}
	}

	@Override
	protected void _initContent(boolean useCacheDataOnly, int transitionType) {
		if(useCacheDataOnly) {
			loadAddresserData();
			// Each step below dereferences addresserData, so all three are skipped when no record
			// was cached.
			if(addresserData != null) {
				initAddresserHelper();
				initPresenter();
				bindActionButton();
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
		// Sets a title bar with left button and activity title, no right button, a bottom bar and
		// non-scrolling content, the same setup as the other addresser frames.
		mIsContentScroll = false;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.addresserPlusImage, null);
	}

	@Override
	protected void initView(View contentView) {
		userView = (NdActivityUserView)findViewById(ViewIds.activityUserView);
		plusImageView = (NdActivityDescriptionPlusImageView)findViewById(ViewIds.activityDescriptionPlusImageView);
		actionButton = (Button)findViewById(ViewIds.activityActionButton);
	}	
	
}
