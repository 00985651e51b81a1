/*
 * Starts a share to a third-party platform and also serves as the share page itself. Each static
 * entry point sets the static mode, caches the platform in params 114 and then looks for params
 * 115, which hold a map keyed by platform type. With the map it calls dispatchShare at once;
 * without it, a refresh request is made whose callback receives the result. dispatchShare picks
 * the next screen from the mode and from whether the platform's type is a key of the map. When the
 * page is built, loadArguments reads params 114 into its fields and removes them.
 */
package com.nd.commplatform.account.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.EditTextHelper;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.frame.content.PhotoInfoEditContent;
import com.nd.commplatform.frame.content.ThirdPlatformFriendListContent;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.HashMap;

public class PlatformShareContent extends NdFrameInnerContent {
    /**
     * Static, so the last entry point called decides dispatchShare's branch: openShareContent sets
     * 0, openPlatformShare 1 and shareToPlatform 2.
     */
    static int mode;
    /**
     * These fields are filled from params 114 by loadArguments while the frame view is configured.
     */
    NdThirdPartyPlatform platform;
    int infoType;
    String infoId;
    String content;
    byte[] photoData;
    EditText contentEdit;
    EditText titleEdit;
    private TextView platformNameText;
    public PlatformShareContent(Context context) {
        super(context);
    }

    @Override
    protected void configureFrameView() {
        // Must run before the title is built, because the title reads platform.getName();
        // loadArguments leaves platform non-null.
        loadArguments();
        
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mRightBtnEnable = true;
        mRightBtnTxt = getContext().getString(LabelStringIds.SHARE_ACTION_LABEL);
        mTitle = mRightBtnTxt + platform.getName();
        mRightAction = new SubmitFormListener(this);
        
        mIsBottomBarEnable = true;
        
        mIsContentScroll = true;
    }

    @Override
    protected void initView(View view) {
        contentEdit = (EditText) view.findViewById(ViewIds.SHARE_CONTENT_EDIT);
        EditTextHelper.attachWatcher(contentEdit);
        titleEdit = (EditText) view.findViewById(ViewIds.SHARE_TITLE_EDIT);
        platformNameText = (TextView) view.findViewById(ViewIds.SHARE_PLATFORM_NAME_TEXT);
        
        // Shown only by _initContent, on restore with a platform.
        platformNameText.setVisibility(View.GONE);
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        View contentView = inflater.inflate(LayoutIds.SHARE_CONTENT_LAYOUT, null);
        return contentView;
    }
    
    @Override
    protected void _initContent(boolean restored, int previousPage) {
        if (restored && platform != null) {
            platformNameText.setVisibility(View.VISIBLE);
            platformNameText.setText(getContext().getString(LabelStringIds.PLATFORM_NAME_FORMAT,
                    platform.getName()));
        }
    }
    
    @Override
    public NdFrameInnerContent onConfigurationChanged(int newConfig) {
        EditTextHelper.attachWatcher(contentEdit);
        return super.onConfigurationChanged(newConfig);
    }
    
    /**
     * 分享信息并上传图片数据
     */
    public static void shareToPlatform(Context context, String content, byte[] photoData) {
        // The default platform has type "1"; dispatchShare later turns that type into the integer
        // key 1 with Integer.parseInt to look it up in the map.
        NdThirdPartyPlatform p = new NdThirdPartyPlatform("1", context.getString(LabelStringIds.PLATFORM_DEFAULT_NAME), null);
        mode = 2;
        ContentParams params = new ContentParams(114);
        params.putValue("ndThirdPartyPlatform", p);
        // Cached first so that sendPhotoInfo and reportInfoType can add their values to these same
        // params.
        FrameNavigator.cacheParams(params);
        shareWithPlatform(context, content, p, 0, null, photoData);
    }
    
    private static void shareWithPlatform(Context context, String content, NdThirdPartyPlatform platform,
            int infoType, String infoId, byte[] photoData) {
        // Params 115 being present means the type map is already known; otherwise
        // ThirdPartyLoginCallback gets the refresh result along with all share arguments.
        ContentParams params = FrameNavigator.getCachedParams(115);
        if (params != null) {
            HashMap hashmap = (HashMap) params.getValue("hashMap");
            dispatchShare(context, hashmap, platform, infoType, infoId, content, photoData);
        }
        else {
            NdCallbackListener loginCallback = new ThirdPartyLoginCallback(context, platform, infoType, infoId, content, photoData);
            PlatformFacade.getInstance().requestRefresh(context, loginCallback);
        }
    }

    /**
     * 只分享信息
     */
    public static void openShareContent(NdFrameInnerContent content, int infoType, String infoId) {
        NdThirdPartyPlatform p = new NdThirdPartyPlatform("1", content.getContext().getString(LabelStringIds.PLATFORM_DEFAULT_NAME), null);
        mode = 0;
        ContentParams params = new ContentParams(114);
        params.putValue("ndThirdPartyPlatform", p);
        FrameNavigator.cacheParams(params);
        // baseContent is null on this path, so dispatchShare gets no text.
        shareWithContent(null, content, p, infoType, infoId);
        
    }
    
    /**
     * 分享到指定的平台
     */
    public static void openPlatformShare(NdFrameInnerContent content, NdThirdPartyPlatform platform) {
        mode = 1;
        ContentParams params = new ContentParams(114);
        params.putValue("ndThirdPartyPlatform", platform);
        FrameNavigator.cacheParams(params);
        // The info type is fixed at 1 and there is no info id.
        shareWithContent(null, content, platform, 1, null);
    }
    
    private static void shareWithContent(String baseContent, NdFrameInnerContent content,
        NdThirdPartyPlatform platform,
        int infoType, String infoId) {
                
        ContentParams params = FrameNavigator.getCachedParams(115);
        if (params != null) {
            HashMap hashMap = (HashMap) params.getValue("hashMap");
            dispatchShare(content.getContext(), hashMap, platform, infoType, infoId, baseContent, null);
        }
        else {
            // Unlike shareWithPlatform, this path registers the listener with the frame content
            // and shows its loading state while the refresh runs.
            NdCallbackListener loginListener = new ThirdPartyQuickLoginCallback (content, platform, infoType, infoId, baseContent);
            content.add(loginListener);
            content.notifyLoadStatus(true);
            PlatformFacade.getInstance().requestRefresh(content.getContext(), loginListener);
        }
    }
    
    static void dispatchShare(Context context,
            HashMap hashMap,
            NdThirdPartyPlatform platform,
            int infoType,
            String infoId,
            String content,
            byte[] photoData) {
        // Example: in mode 0 with a map holding key 1 and the default platform of type "1", the
        // photo info editor starts; without that key the info is reported instead and params 115
        // are removed, so the next share requests the map again.
        if (mode == 0) {
            // Integer.parseInt throws NumberFormatException when the platform type is not a
            // decimal number.
            if (hashMap != null && (hashMap.containsKey(Integer.parseInt(platform.getType())))) {
                PhotoInfoEditContent.startWithInfo(platform.getName(), infoType, infoId);
            }
            else {
                reportInfoType(infoType, infoId);
                FrameNavigator.removeCachedParams(115);
            }
        }
        else if (mode == 2) {
            if (hashMap != null && (hashMap.containsKey(Integer.parseInt(platform.getType())))) {
                PhotoInfoEditContent.sendInfo(platform.getName(), content, photoData, context);
            }
            else {
                sendPhotoInfo(context, content, infoType, infoId, photoData);
                FrameNavigator.removeCachedParams(115);
            }
        }else {
            if (hashMap != null && (hashMap.containsKey(Integer.parseInt(platform.getType())))) {
                ThirdPlatformFriendListContent.open(platform);
            }
            else {
                reportInfoType(infoType, infoId);
                FrameNavigator.removeCachedParams(115);
            }
        }
    }
    
    static void sendPhotoInfo(Context context, String content, int infoType, String infoId, byte[] photoData) {
        // Depends on params 114 cached by the entry point; the values added here are the ones
        // loadArguments reads back.
        ContentParams params = FrameNavigator.getCachedParams(114);
        params.putValue("infoType", infoType);
        params.putValue("infoId", infoId);
        params.putValue("content", content);
        params.putValue("photoData", photoData);
        // Opens content 1009 in a new frame through the Context, whereas reportInfoType shows the
        // same content id in the current frame.
        FrameNavigator.startFrame(context, -1, 1009, params);
    }
    
    static void reportInfoType(int infoType, String infoId) {
        ContentParams params = FrameNavigator.getCachedParams(114);
        params.putValue("infoType", infoType);
        params.putValue("infoId", infoId);
        FrameNavigator.showContent(1009, params);
    }
    
    private void loadArguments() {
        ContentParams params = FrameNavigator.getCachedParams(114);
        if (params != null) {
            platform = (NdThirdPartyPlatform) params.getValue("ndThirdPartyPlatform");
            infoType = (Integer) params.getValue("infoType");
            infoId = (String) params.getValue("infoId");
            content = (String) params.getValue("content");
            photoData = (byte[]) params.getValue("photoData");
        }
        // Without cached params the page still gets a platform object, so configureFrameView can
        // call getName on it.
        if (platform == null) {
            platform = new NdThirdPartyPlatform();
        }
        // Removing params 114 means each set of cached arguments is read by one page build only.
        FrameNavigator.removeCachedParams(114);
    }
}
