package com.nd.commplatform.widget;

public interface NdBottomBar$OnSwitchInnerContentListener {
    /**
     * NdBottomBar calls this for clicks only. oldCategoryId is -1 when nothing was selected
     * before.
     */
    void onSwitchInnerContent(int oldCategoryId, int nowCategoryId);
}
