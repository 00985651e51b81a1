/*
 * A bottom tab bar with five tabs, one per NdFrameInnerContent category, that swaps each tab's
 * icon between a normal and a selected drawable and reports user clicks to an
 * OnSwitchInnerContentListener. Construction inflates the bar layout and tags each tab's clickable
 * view with its category number. onClick reads that tag and calls switchTo, which expects the
 * child at position N of the bar container to be the tab for category N. The message tab also
 * holds a label showing the sum of two message counts.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;

public class NdBottomBar extends LinearLayout implements View.OnClickListener {
    /**
     * Holds one row per category: column 0 is the normal icon and column 1 the selected icon. The
     * static block fills every category from 0 to CATEGORY_MAX - 1.
     */
    private static int sImageId[][] = new int[NdFrameInnerContent.CATEGORY_MAX][2];
    static {
        sImageId[NdFrameInnerContent.CATEGORY_MAIN_PAGE][0] = DrawableRes.TAB_MAIN_PAGE_NORMAL;
        sImageId[NdFrameInnerContent.CATEGORY_MAIN_PAGE][1] = DrawableRes.TAB_MAIN_PAGE_SELECTED;

        sImageId[NdFrameInnerContent.CATEGORY_FRIEND][0] = DrawableRes.TAB_FRIEND_NORMAL;
        sImageId[NdFrameInnerContent.CATEGORY_FRIEND][1] = DrawableRes.TAB_FRIEND_SELECTED;

        sImageId[NdFrameInnerContent.CATEGORY_MESSAGE][0] = DrawableRes.TAB_MESSAGE_NORMAL;
        sImageId[NdFrameInnerContent.CATEGORY_MESSAGE][1] = DrawableRes.TAB_MESSAGE_SELECTED;
        
        sImageId[NdFrameInnerContent.CATEGORY_APP][0] = DrawableRes.TAB_APP_NORMAL;
        sImageId[NdFrameInnerContent.CATEGORY_APP][1] = DrawableRes.TAB_APP_SELECTED;
        
        sImageId[NdFrameInnerContent.CATEGORY_MORE][0] = DrawableRes.TAB_MORE_NORMAL;
        sImageId[NdFrameInnerContent.CATEGORY_MORE][1] = DrawableRes.TAB_MORE_SELECTED;
    }

    private int getImageId(int category, boolean checked) {
        return sImageId[category][checked ? 1 : 0];
    }
    
    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        // The inflated layout is added as a single full-width child, and the tab views are then
        // found inside it by id.
        View bottomBar = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.BOTTOM_BAR, null);
        addView(bottomBar, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        
        newCategory(ViewIds.TAB_MAIN_PAGE, NdFrameInnerContent.CATEGORY_MAIN_PAGE, LabelStringIds.TAB_MAIN_PAGE_LABEL);
        newCategory(ViewIds.TAB_FRIEND, NdFrameInnerContent.CATEGORY_FRIEND, LabelStringIds.TAB_FRIEND_LABEL);
        newCategoryMessage(ViewIds.TAB_MESSAGE, NdFrameInnerContent.CATEGORY_MESSAGE, LabelStringIds.TAB_MESSAGE_LABEL);
        newCategory(ViewIds.TAB_APP, NdFrameInnerContent.CATEGORY_APP, LabelStringIds.TAB_APP_LABEL);
        newCategory(ViewIds.TAB_MORE, NdFrameInnerContent.CATEGORY_MORE, LabelStringIds.TAB_MORE_LABEL);
    }
    
    /**
     * The tag and listener go on the icon's parent, so the whole tab cell responds to clicks.
     * onClick reads the Integer tag back as the category.
     */
    private void newCategory(int g_id, int category, int label_id) {
        ImageView view = (ImageView) this.findViewById(g_id);
        View target = (View) view.getParent();
        target.setTag(Integer.valueOf(category));
        target.setOnClickListener(this);
    }
     
    /**
     * -1 means no tab is selected yet, which makes the first switchTo skip restoring an old icon.
     */
    private int mLastCategoryId = -1;

    /**
     * The message tab id names the RelativeLayout cell itself, which also contains the counter
     * view kept in mNewMessageCount.
     */
    private void newCategoryMessage(int g_id, int category, int label_id) {
        RelativeLayout view = (RelativeLayout) this.findViewById(g_id);
        view.setTag(Integer.valueOf(category));
        view.setOnClickListener(this);
        mNewMessageCount = (TextView) view.findViewById(ViewIds.NEW_MESSAGE_COUNT);
    }
    
    /**
     * The steps run in order: reset the previous tab to its normal icon, reject a category outside
     * 0 to CATEGORY_MAX - 1, highlight the new tab, notify the listener for clicks only, then
     * remember the category. Example: a click moving from 1 to 2 sets child 1's first child to the
     * friend normal icon and child 2's TAB_ICON to the message selected icon, then calls
     * onSwitchInnerContent(1, 2).
     */
    private void switchTo(int category, boolean newClick) {
        // Re-selecting the current tab does nothing and sends no notification.
        if (mLastCategoryId == category) {
            return;
        }
        
        LinearLayout frame = (LinearLayout) this.findViewById(ViewIds.BOTTOM_BAR_CONTAINER);
        int count = frame.getChildCount();
        if (mLastCategoryId != -1 && mLastCategoryId < count) {	
         
        	ImageView view = null;
            // The message cell's icon sits among other views, so it is found by id. Every other
            // cell holds its icon as child 0.
            if(NdFrameInnerContent.CATEGORY_MESSAGE==mLastCategoryId) {
                 view = (ImageView) frame.getChildAt(mLastCategoryId).findViewById(ViewIds.TAB_ICON);
           }
            else {
                 ViewGroup child = (ViewGroup) frame.getChildAt(mLastCategoryId);
                 view = (ImageView) child.getChildAt(0);
            }
            
            view.setImageResource(getImageId(mLastCategoryId, false));
        }
       
        // An out-of-range category returns after the old icon was reset, but before the listener
        // call and before mLastCategoryId changes.
        if (category < 0 || category >= NdFrameInnerContent.CATEGORY_MAX) {
            return;
        }

        if (category < count) {
          
            ImageView view = null;
            if(NdFrameInnerContent.CATEGORY_MESSAGE==category) {
                 view = (ImageView) frame.getChildAt(category).findViewById(ViewIds.TAB_ICON);
          }
           else {
                ViewGroup child = (ViewGroup) frame.getChildAt(category);
                view = (ImageView) child.getChildAt(0);
            }

            view.setImageResource(getImageId(category, true));
        }
        // newClick is false for switches made in code, so the listener hears only about user
        // clicks. On the first switch it receives -1 as the old id.
        if (mListener != null && newClick) {
            mListener.onSwitchInnerContent(mLastCategoryId, category);
        }
        mLastCategoryId = category;
    }

    /**
     * Lets callers select a tab in code; the listener is not notified.
     */
    public void switchTo(int category) {
        switchTo(category, false);
    }
    private NdBottomBar.OnSwitchInnerContentListener mListener;
    private TextView mNewMessageCount;
    
    public void setOnSwitchPanelListener(
            NdBottomBar.OnSwitchInnerContentListener listener) {
        mListener = listener;
    }
    
    @Override
    public void onClick(View view) {
        Integer category = (Integer) view.getTag();
        if (category != null) {
            switchTo(category.intValue(), true);
        }
    }
    
    private int mMyMsg = 0;
    private int mSysMsg = 0;
    
    /**
     * Stores both counts and shows their sum; for example, 3 and 2 shows "5". A sum of zero or
     * less hides the label. Without a counter view nothing is stored, so getMsgCount keeps its old
     * values.
     */
    public void setNewMessageCount(int myMsg, int sysMsg) {
        if (null != mNewMessageCount) {
            this.mMyMsg = myMsg;
            this.mSysMsg = sysMsg;
            int count = mMyMsg + mSysMsg;
            if (count <= 0) {
                mNewMessageCount.setVisibility(INVISIBLE);
            } else {
                mNewMessageCount.setText(String.valueOf(count));
                mNewMessageCount.setVisibility(VISIBLE);
            }
        }
    }
    
    /**
     * Returns a new two-element array {myMsg, sysMsg}; changing it does not affect the bar.
     */
    public int[] getMsgCount() {
        return new int[] {mMyMsg, mSysMsg};
    }
    
    /**
     * Zeroes only the myMsg count and keeps sysMsg on the label.
     */
    public void clearMyMsg() {
        setNewMessageCount(0, mSysMsg);
    }
    
    public void clearSysMsg() {
        setNewMessageCount(mMyMsg, 0);
    }
    
    public NdBottomBar(Context context) {
        super(context);
        init();
    }
    
    public NdBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
  

    /**
     * Receives the previous and the newly selected category ids after a user click.
     */
    public interface OnSwitchInnerContentListener {
        void onSwitchInnerContent(int oldCategoryId, int nowCategoryId);
    }
}
