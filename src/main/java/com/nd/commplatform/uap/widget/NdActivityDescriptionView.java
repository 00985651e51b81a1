/*
 * Plain relative layout that, after XML inflation, resolves its description and time text views
 * into public fields for callers to fill. Unlike NdActivityDescriptionExtView, it applies no
 * styling and casts the description to a plain TextView.
 */
package com.nd.commplatform.uap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.ViewIds;

public class NdActivityDescriptionView extends RelativeLayout {

    public TextView mDesc;
    public TextView mTime;

    public NdActivityDescriptionView(Context context) {
        super(context);
    }

    public NdActivityDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NdActivityDescriptionView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * findViewById returns null for an id the inflated layout lacks, and callers then see a null
     * field.
     */
    private void init() {
        mDesc = (TextView) findViewById(ViewIds.activityDesc);
        mTime = (TextView) findViewById(ViewIds.activityTime);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }
}
