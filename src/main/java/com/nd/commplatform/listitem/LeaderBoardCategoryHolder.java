/*
 * Shows one leaderboard category in a row. bind() cancels the previous icon request, stores the
 * NdRankInfo, writes its name, shows the default image and then requests the category icon through
 * CategoryIconCallback. clear() empties the row and drops the record. rankInfo and item are
 * package-visible fields.
 */
package com.nd.commplatform.listitem;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdRankInfo;
import com.nd.commplatform.widget.NdCategoryPlusImageItem;

public class LeaderBoardCategoryHolder extends ItemHolder {

    public LeaderBoardCategoryHolder(NdCategoryPlusImageItem item) {
        this.item = item;
    }

    public void bind(NdRankInfo rankInfo) {
        cancelCallback();
        this.rankInfo = rankInfo;
        item.mCategoryName.setText(rankInfo.getLeaderBoardName());
        // The default image goes up before the load so a reused row does not show the previous
        // category's icon while waiting.
        showDefaultImage();
        loadCategoryIcon();
    }

    public void clear() {
        cancelCallback();
        rankInfo = null;
        item.mCategoryName.setText("");
        showDefaultImage();
    }

    protected void showDefaultImage() {
        item.mCategoryImage.setImageResource(DrawableRes.defaultIcon);
    }

    private void loadCategoryIcon() {
        String leaderBoardId = rankInfo.getLeaderBoardId();
        String checkSum = rankInfo.getCheckSum();
        // Without a leaderboard id nothing is requested and the default image stays; a null
        // checksum is sent as empty text.
        if (leaderBoardId != null) {
            if (checkSum == null)
                checkSum = "";
            PlatformFacade facade = PlatformFacade.getInstance();
            callback = new CategoryIconCallback(this);
            facade.loadLeaderboardImage(leaderBoardId, checkSum, 1, item.getContext(), callback);
        }
    }

    /**
     * Destroys and forgets the listener from the previous bind, so one holder tracks at most one
     * request.
     */
    private void cancelCallback() {
        if (callback != null) {
            callback.destroy();
            callback = null;
        }
    }

    NdRankInfo rankInfo;
    private NdCallbackListener callback;

    NdCategoryPlusImageItem item;
    private static final String TAG = "NdLeaderBoardCategoryListItemHolder";
}
