package com.nd.commplatform.listitem;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.entry.NdUserRankInfo;

/**
 * Wraps an NdUserRankInfo. Every method casts to it, so any other wrapped type throws
 * ClassCastException.
 */
final class UserRankHolder extends DataWrapper {
	UserRankHolder(LeaderboardRowHolder owner) {
        this.owner = owner;
    }

    final LeaderboardRowHolder owner;

    @Override
    public final String getChecksum() {
        return ((NdUserRankInfo) mWrapperData).getCheckSum();
    }

    /**
     * When the display text is null or trims to "", a score text is used instead. A null score or one that
     * trims to "0" shows the no-score label. Any other score is formatted; for example, "150"
     * fills SCORE_FORMAT.
     */
    @Override
    public final String getContent() {
        String content = ((NdUserRankInfo) mWrapperData)
                .getDisplayText();
        content = null == content ? "" : content;
        content = content.trim();
        if ("".equals(content)) {
            String score = ((NdUserRankInfo) mWrapperData)
                    .getScore();
            if (score == null || score.trim().equals("0")) {
                content = owner.item.getContext().getString(
                        LabelStringIds.NO_SCORE_TEXT);
            } else {
                content = owner.item.getContext().getString(
                        LabelStringIds.SCORE_FORMAT, score);
            }
        }
        return content;
    }

    @Override
    public final String getName() {
        return ((NdUserRankInfo) mWrapperData).getNickName();
    }

    @Override
    public final String getUin() {
        return ((NdUserRankInfo) mWrapperData).getUin();
    }

    @Override
    public final void setChecksum(String checksum) {
        ((NdUserRankInfo) mWrapperData).setCheckSum(checksum);
    }
}
