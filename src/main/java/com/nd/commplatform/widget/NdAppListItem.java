/*
 * A list row view that exposes its icon, name, rating bar and rating text views as public fields,
 * which callers fill directly.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.ViewIds;

public class NdAppListItem extends RelativeLayout {

    public ImageView mHeader;
    public TextView mName;
    public RatingBar mGrade;
    public TextView mGradeDesc;
   
    /**
     * Runs from onFinishInflate, after the XML children exist, because the constructors run before
     * those children are added. An instance built in code without inflated children keeps all four
     * fields null.
     */
    private void init() {
        mHeader = (ImageView) findViewById(ViewIds.APP_ICON);
        mName = (TextView) findViewById(ViewIds.APP_NAME);
        mGrade = (RatingBar) findViewById(ViewIds.APP_GRADE);
        mGradeDesc = (TextView) findViewById(ViewIds.APP_GRADE_DESC);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();      
        init();                                
    }
    
    public NdAppListItem(Context context) {
        super(context);
    }
    
    public NdAppListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public NdAppListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
