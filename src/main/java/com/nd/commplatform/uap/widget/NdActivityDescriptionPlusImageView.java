/*
 * Adds a header image lookup to the description view. Because init is private in both classes,
 * each onFinishInflate runs its own init and neither overrides the other.
 */
package com.nd.commplatform.uap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nd.commplatform.res.ViewIds;

public class NdActivityDescriptionPlusImageView extends
        NdActivityDescriptionExtView {

    public ImageView mHeader;

    public NdActivityDescriptionPlusImageView(Context context) {
        super(context);
    }

    public NdActivityDescriptionPlusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NdActivityDescriptionPlusImageView(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init() {
        mHeader = (ImageView) findViewById(ViewIds.activityDescHeader);
    }

    @Override
    protected void onFinishInflate() {
        // Calling super first resolves mDesc and mTime and applies the parent's text styling
        // before mHeader is looked up.
        super.onFinishInflate();
        init();
    }
}
