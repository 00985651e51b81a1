/*
 * Lists third-party platforms, one inflated row each, and loads each icon through the facade. On
 * the creating pass, _initContent reads the platform list and the bound account types from params
 * cached under key 4003. It then builds the rows with populatePlatforms and removes the cached
 * entry. Each row's content view carries its platform as a tag and shares one
 * ThirdPartyUnbindClickListener. findAccountTypeInfo maps a platform to its bound account type
 * info by comparing types.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.entry.ThirdAccountTypeInfo;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class ThirdPartyPlatformListContent extends NdFrameInnerContent {
    private List platformList;
    List bindedTypes;

    /**
     * Each icon gets its own ThirdPartyIconCallback holding the target view and platform, and it
     * is added to the content before the facade load starts.
     */
    private void loadPlatformIcon(ImageView iconIndicatorView, NdThirdPartyPlatform platform) {
        ThirdPartyIconCallback callback = new ThirdPartyIconCallback(this,
                iconIndicatorView, platform);
        add(callback);
        PlatformFacade.getInstance().loadThirdPlatformImage(platform.getType(), 
                platform.getCheckSum(), getContext(), callback);
    }

    /**
     * Turns each account type into a string and compares it with the platform type, ignoring case,
     * so a numeric account type matches the same digits in the type string. Returns the first
     * match, or null when nothing matches or bindedTypes is null.
     */
    ThirdAccountTypeInfo findAccountTypeInfo(NdThirdPartyPlatform platform) {
        String type = platform.getType();
        if (bindedTypes != null) {
            int typeCount = bindedTypes.size();
            for (int i = 0; i < typeCount; ++i) {
                if (String.valueOf(((ThirdAccountTypeInfo) bindedTypes
                        .get(i)).getAccountType()).equalsIgnoreCase(type)) {
                    return (ThirdAccountTypeInfo) bindedTypes.get(i);
                }
            }
        }
        return null;
    }

    private void populatePlatforms(List platformList) {
        if (platformList != null) {
            ThirdPartyUnbindClickListener listener = new ThirdPartyUnbindClickListener(this);
            // Every row is appended to this one container, so calling this twice would add each
            // platform's row twice.
            ViewGroup layout = (ViewGroup) findViewById(ViewIds.third_platform_container);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            int count = platformList.size();
            for (int i = 0; i < count; i++) {
                NdThirdPartyPlatform platform = (NdThirdPartyPlatform) platformList
                        .get(i);
                View platformItemView = inflater.inflate(
                        LayoutIds.third_platform_item, null);
                View content = platformItemView.findViewById(ViewIds.third_platform_item_content);
                View divider = platformItemView.findViewById(ViewIds.third_platform_item_divider);
                ImageView iconIndicatorView = (ImageView) platformItemView
                        .findViewById(ViewIds.third_platform_item_icon);
                TextView textView = (TextView) platformItemView.findViewById(ViewIds.third_platform_item_name);
                textView.setText(getContext().getString(LabelStringIds.third_platform_item_format, platform.getName()));
                loadPlatformIcon(iconIndicatorView, platform);
                // The first row hides its divider and every later row shows one, so dividers
                // appear only between rows.
                divider.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                // The tag carries the platform, so the shared listener can get it from the view
                // that was tapped.
                content.setTag(platform);
                content.setOnClickListener(listener);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the container's
                // width and takes its own height.
                layout.addView(platformItemView, new LinearLayout.LayoutParams(
                        -1, -2));
            }
        }
    }

    @Override
    protected void _initContent(boolean isCreate, int flags) {
        if (isCreate) {
            ContentParams params = FrameNavigator
                    .getCachedParams(4003);
            // Without params no rows are built; when params exist, the entry is removed after use
            // so the list is built only once.
            if (params != null) {
                platformList = (List) params.getValue("list");
                bindedTypes = (List) params.getValue("binded");
                populatePlatforms(platformList);
                FrameNavigator.removeCachedParams(4003);
            }
        }
    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext().getString(LabelStringIds.third_platform_list_title);

        mRightBtnEnable = false;
        mRightBtnTxt = null;
        mRightAction = null;

        mIsBottomBarEnable = false;
        mIsContentScroll = true;
    }

    @Override
    protected void initView(View contentView) {
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.third_platform_list_content, null);
    }

    public ThirdPartyPlatformListContent(Context context) {
        super(context);
    }

}
