/*
 * Relative layout for a user entry. After XML inflation it resolves a header image, a name, a mood
 * line and a switch icon into public fields. The fields are set only in onFinishInflate, so they
 * stay null for views created directly in code.
 */
package com.nd.commplatform.uap.widget;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.ViewIds;

public class NdActivityUserView extends RelativeLayout {

    public ImageView mHeader;
    public TextView mName;
    public TextView mMood;
    public ImageView mSwitch;

    public NdActivityUserView(Context context) {
        super(context);
    }

    public NdActivityUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NdActivityUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init() {
        mHeader = (ImageView) findViewById(ViewIds.activityUserHeader);
        mName = (TextView) findViewById(ViewIds.activityUserName);
        mMood = (TextView) findViewById(ViewIds.activityUserMood);
        // Keeps the mood on one line: newline characters in the text are displayed as spaces
        // instead of starting new lines.
        mMood.setTransformationMethod(SingleLineTransformationMethod
                .getInstance());
        mSwitch = (ImageView) findViewById(ViewIds.activityUserSwitch);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }
}
