package com.nd.commplatform.widget;

public interface NdFrameInnerContent$OnUpdateContentOuterFrameListener {
    void onUpdateTitleBar();
    void onUpdateBottomBar();
    /**
     * loading is true while the panel's load counter is above zero.
     */
    void onLoad(boolean loading);
}
