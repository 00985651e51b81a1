/*
 * Fills a leaderboard row for an NdUserRankInfo. bind() cancels any earlier portrait request,
 * loads the record into the holder's own UserRankHolder wrapper, writes name and content, draws
 * the rank badge and starts a portrait load. clear() resets every view to an empty state.
 * showEmpty() does the same and then shows the empty-leaderboard text.
 */
package com.nd.commplatform.listitem;

import android.util.Log;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserRankInfo;
import com.nd.commplatform.widget.NdLeaderBoardListItem;

public class LeaderboardRowHolder extends ItemHolder {

    public LeaderboardRowHolder(NdLeaderBoardListItem item) {
        this.item = item;
    }

    public void bind(NdUserRankInfo userRankInfo) {
        cancelCallback();
        // Later text reads go through the wrapper's guarded accessors, but setRankBadge reads the
        // record directly, so userRankInfo must not be null here.
        wrapper.init(userRankInfo);
        item.mName.setText(wrapper._getName());
        item.mContent.setText(wrapper._getContent());
        setRankBadge(userRankInfo.getUserRank());
        loadPortrait(wrapper._getUin(), wrapper._getChecksum());
    }

    public void clear() {
        cancelCallback();
        wrapper.init(null);
        item.mName.setText(LabelStringIds.placeholderText);
        item.mContent.setText("");
        item.mRank.setText("");
        // Background resource 0 removes any badge drawable left over from a top-three rank.
        item.mRank.setBackgroundResource(0);
        showDefaultHeader();
    }

    public void showEmpty() {
        // clear() runs first so the empty text replaces the placeholder rather than being
        // overwritten by it.
        clear();
        item.mName.setText(LabelStringIds.leaderboardEmptyText);
    }

    /**
     * Default portrait first, then a load only when a uin exists; a null checksum becomes empty
     * text, and the listener is kept for cancelCallback.
     */
    protected void loadPortrait(String uin, String checkSum) {
        showDefaultHeader();

        if (uin != null) {
            if (checkSum == null)
                checkSum = "";

            PlatformFacade facade = PlatformFacade.getInstance();
            callback = new PortraitIconCallback(this);

            facade.loadPortraitImage(uin, checkSum,
                    PlatformMapBuilder.getPortraitType(item.getContext()),
                    item.getContext(), callback);
        }
    }

    protected void showDefaultHeader() {
        item.mHeader.setImageResource(DrawableRes.defaultPortrait);
    }
    
    /**
     * Maps the rank text to the badge. Ranks 1 to 3 show their medal drawable with no text. Any
     * other parsed number shows the original text with no background. 0 and unparsable text show
     * nothing. For example, "2" gets the second-place drawable, "15" shows "15", and "abc" falls
     * back to 0 and blanks the badge.
     */
    private void setRankBadge(final String rankStr) {
        int rank = 0;
        // A null rankStr also makes parseInt throw, so it ends in the catch branch as rank 0.
        try {
            rank = Integer.parseInt(rankStr);
        } catch (Exception e) {
            // 只需要假设其名次为0就好了
            Log.d(TAG, "Error Rank Format:" + rankStr);
            rank = 0;
        }
        switch (rank) {
                case 0:
                    item.mRank.setText("");
                    item.mRank.setBackgroundResource(0);
                    break;
                case 1:
                    item.mRank.setText("");
                    item.mRank.setBackgroundResource(DrawableRes.rankFirst);
                    break;
                case 2:
                    item.mRank.setText("");
                    item.mRank.setBackgroundResource(DrawableRes.rankSecond);
                    break;
                case 3:
                    item.mRank.setText("");
                    item.mRank.setBackgroundResource(DrawableRes.rankThird);
                    break;
                default:
                    item.mRank.setText(rankStr);
                    item.mRank.setBackgroundResource(0);
                    break;
        }
    }

    private void cancelCallback() {
        if (callback != null) {
            callback.destroy();
            callback = null;
        }
    }

    private NdCallbackListener callback;
    /**
     * Each holder gets its own wrapper bound to itself, so one row's record is never shared with
     * another.
     */
    DataWrapper wrapper = new UserRankHolder(this);
    NdLeaderBoardListItem item;

    private static final String TAG = "NdLeaderboardListItemHolder";
}
