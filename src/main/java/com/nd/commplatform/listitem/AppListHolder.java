/*
 * Fills a friend-app list row. bind() resets the row, stores the NdFriendAppInfo, writes name,
 * rating and opinion, then starts an icon load; the IconCallback later reads this holder's info
 * and item fields. clear() runs the same reset and shows placeholder text with the rating views
 * hidden. Both start with cancelCallback(), which also drops info, so the stored record only lives
 * between a bind and the next bind or clear.
 */
package com.nd.commplatform.listitem;

import android.view.View;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdFriendAppInfo;
import com.nd.commplatform.widget.NdAppListItem;

public class AppListHolder extends ItemHolder {

    public AppListHolder(NdAppListItem item) {
        this.item = item;
    }

    public void bind(NdFriendAppInfo friendAppInfo) {
        // The reset must come before info is assigned, because cancelCallback() sets info to null.
        cancelCallback();
        showDefaultHeader();
        applyStripeAtPosition();

        info = friendAppInfo;
        item.mName.setText(info.getAppInfo().getAppName());

        item.mGrade.setVisibility(View.VISIBLE);
        item.mGradeDesc.setVisibility(View.VISIBLE);

        // Grades above 5 are capped so the rating bar shows at most five, e.g. a grade of 7
        // displays as 5; lower values pass through unchanged.
        int grade = info.getGrade();
        if (grade > 5)
        	grade = 5;
        item.mGrade.setRating(grade);
        String opinion = info.getOpinion();
        if (opinion == null)
            opinion = "";
        item.mGradeDesc.setText(opinion);

        loadIcon(info.getAppInfo().getAppId(), info.getAppInfo().getCheckSum());
    }

    public void clear() {
        cancelCallback();
        showDefaultHeader();
        applyStripeAtPosition();

        item.mName.setText(LabelStringIds.placeholderText);

        // INVISIBLE rather than GONE keeps the space the rating views take, so a cleared row keeps
        // the same layout as a bound one.
        item.mGrade.setVisibility(View.INVISIBLE);
        item.mGradeDesc.setVisibility(View.INVISIBLE);
    }

    /**
     * Calls destroy() on the listener from the earlier load, drops it and forgets info, so this
     * holder no longer references the previous record's icon request.
     */
    private void cancelCallback() {
        if (callback != null) {
            callback.destroy();
            callback = null;
        }
        info = null;
    }

    private void applyStripeAtPosition() {
        applyStripe(getPosition(), item);
    }

    /**
     * Alternates backgrounds by list position: even positions such as 0, 2 and 4 get the even
     * drawable, odd ones the odd drawable.
     */
    private static void applyStripe(int position, NdAppListItem item) {
        if (position % 2 == 0) {
            item.setBackgroundResource(DrawableRes.listItemBgEven);
        } else {
            item.setBackgroundResource(DrawableRes.listItemBgOdd);
        }
    }

    /**
     * A null checksum is sent as an empty string, and the app id is passed as its decimal text,
     * e.g. 1024 becomes "1024".
     */
    private void loadIcon(int appId, String checkSum) {
        if (checkSum == null)
            checkSum = "";

        PlatformFacade facade = PlatformFacade.getInstance();
        // The new listener is kept in callback so the next bind or clear can cancel it.
        callback = new IconCallback(this);

        facade.loadAppImage(String.valueOf(appId), checkSum, 1, item.getContext(), callback);
    }

    private void showDefaultHeader() {
        item.mHeader.setImageResource(DrawableRes.defaultAppIcon);
    }

    private NdCallbackListener callback;
    NdAppListItem item;
    NdFriendAppInfo info;

    private static final String TAG = "NdAppListItemHolder";
}
