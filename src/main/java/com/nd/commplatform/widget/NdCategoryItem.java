/*
 * A list row view whose TextView is looked up by id once the XML children are inflated and exposed
 * as the public field mCategoryName. The field stays null until onFinishInflate runs.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.ViewIds;

public class NdCategoryItem extends RelativeLayout {
	public TextView mCategoryName;    

    private void init() {
    	mCategoryName = (TextView) findViewById(ViewIds.CATEGORY_NAME);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();      
        init();                                
    }    

	public NdCategoryItem(Context context) {
		super(context);
	}
	
	public NdCategoryItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NdCategoryItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
