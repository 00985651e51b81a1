/*
 * Adapts an NdAppAchieveInfo held in mWrapperData to the DataWrapper accessors used by list items,
 * so the name, content and checksum come from the achievement. mWrapperData must hold an
 * NdAppAchieveInfo before any accessor is called, or the cast fails.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.entry.NdAppAchieveInfo;
import com.nd.commplatform.listitem.DataWrapper;

final class AchievementWrapper extends DataWrapper {
    final AppAchieveListPage owner;

    AchievementWrapper(AppAchieveListPage _outer) {
        super();
        owner = _outer;
    }

    @Override
    public final String getChecksum() {
        return ((NdAppAchieveInfo) mWrapperData).getCheckSum();
    }

    @Override
    public final String getContent() {
        return ((NdAppAchieveInfo) mWrapperData).getDescription();
    }

    @Override
    public final String getName() {
        return ((NdAppAchieveInfo) mWrapperData).getAchievementName();
    }

    /**
     * The uin slot carries the achievement id, not a user id.
     */
    @Override
    public final String getUin() {
        return ((NdAppAchieveInfo) mWrapperData).getAchievementId();
    }

    @Override
    public final void setChecksum(String checksum) {
        ((NdAppAchieveInfo) mWrapperData).setCheckSum(checksum);
    }
}
