/*
 * Lists third-party platforms under a title bar with a back button, one inflated row per entry. On
 * the first showing the list is taken from the params cached under 4001, the rows are built, and
 * the cached entry is removed, so the list is used once. Each row's click area carries its
 * platform as a tag and shares one PlatformClickListener. Each row's icon is loaded through
 * PlatformFacade with its own PlatformIconCallback2, which is added to the page.
 */
package com.nd.commplatform.account.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class PlatformListPage extends NdFrameInnerContent {
	private List platforms;

	public PlatformListPage(Context context) {
		super(context);
	}

	/**
	 * Each call creates a callback that holds the row's ImageView and its platform. The callback
	 * is added with add before loadThirdPlatformImage is called with the platform's type and
	 * checksum.
	 */
	private void loadPlatformIcon(ImageView img,
			NdThirdPartyPlatform platform) {
		PlatformIconCallback2 callback = new PlatformIconCallback2(
				this, img, platform);
		add(callback);
		PlatformFacade.getInstance().loadThirdPlatformImage(
				platform.getType(), platform.getCheckSum(), getContext(),
				callback);
	}

	private void populatePlatforms(List platforms) {
		// A null list adds no rows. An empty list also adds nothing, because the loop body never
		// runs.
		if (null == platforms) {
			return;
		}
		PlatformClickListener listener = new PlatformClickListener(this);
		// Rows are appended after any views already in platform_list_container, in list order.
		ViewGroup content = (ViewGroup) findViewById(ViewIds.platform_list_container);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0, n = platforms.size(); i < n; i++) {
			NdThirdPartyPlatform platform = (NdThirdPartyPlatform) platforms
					.get(i);
			View ptView = inflater.inflate(LayoutIds.platform_list_item, null);
			View clickArea = ptView.findViewById(ViewIds.platform_item_click_area);
			View splitMargin = ptView.findViewById(ViewIds.platform_item_divider);
			ImageView ptImg = (ImageView) ptView.findViewById(ViewIds.platform_item_icon);
			TextView ptText = (TextView) ptView.findViewById(ViewIds.platform_item_text);
			ptText.setText(getContext().getString(
					LabelStringIds.platform_item_label_format, platform.getName()));
			loadPlatformIcon(ptImg, platform);
			// the first item has no divider above it
			splitMargin.setVisibility((i == 0) ? View.GONE : View.VISIBLE);

			// The one shared listener tells rows apart only by this tag, which holds the platform
			// object itself.
			clickArea.setTag(platform);
			clickArea.setOnClickListener(listener);
			// Each row fills the container's width and takes the height of its own content.
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			content.addView(ptView,
					layout);
		}
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.platform_list_title);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = false;
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.platform_list_page, null);
	}

	@Override
	protected void initView(View view) {
	}

	@Override
	protected void _initContent(boolean initial, int lastPageID) {
		if (initial) {
			ContentParams params = FrameNavigator
					.getCachedParams(4001);
			if (null != params) {
				platforms = (List) params.getValue("list");
				populatePlatforms(platforms);
				// The entry is removed after populating, so a later first showing finds no params
				// and builds no rows.
				FrameNavigator.removeCachedParams(4001);
			}
		}
	}
}
