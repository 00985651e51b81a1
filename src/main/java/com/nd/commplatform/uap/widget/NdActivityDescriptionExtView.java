/*
 * Relative layout that, once inflated from XML, looks up its description and time child views and
 * exposes them as public fields. The description text is forced to black at size 15.
 * onFinishInflate runs only after XML inflation, so views built in code with these constructors
 * keep both fields null.
 */
package com.nd.commplatform.uap.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.widget.NdTextView;

public class NdActivityDescriptionExtView extends RelativeLayout {

    public NdTextView mDesc;
    public TextView mTime;

    public NdActivityDescriptionExtView(Context context) {
        super(context);
    }

    public NdActivityDescriptionExtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NdActivityDescriptionExtView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init() {
        // The cast throws ClassCastException if the layout's activityDesc view is not an
        // NdTextView.
        mDesc = (NdTextView) findViewById(ViewIds.activityDesc);
        mDesc.setTextColor(Color.BLACK);
        mDesc.setTextSize(15);

        mTime = (TextView) findViewById(ViewIds.activityTime);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }
}
