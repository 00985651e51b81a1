package com.nd.commplatform.widget;

public interface NdFrameInnerContent$OnInvisibleListener {
    /**
     * detach passes its reason through unchanged; for Invisible_Reason_Destory, the callbacks have
     * already been cleared.
     */
    public void onInvisible(int reason);
}
