/*
 * Supplies the achievement icon and label to the property row holder. A click opens the
 * achievement list for the uin set through setHostUin, with the current app id, and does nothing
 * when no uin has been set.
 */
package com.nd.commplatform.widget;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.frame.content.AppAchieveListPage;

public class NdAchievementPropertyHolder extends NdAppPropertyHolder {

	@Override
	protected int getImageId() {
		return DrawableRes.ACHIEVEMENT_ICON;
	}

	@Override
	protected int getLabelId() {
		return LabelStringIds.ACHIEVEMENT_LABEL;
	}

	@Override
	protected void switchDetail() {
		if (mUin != null) {
			AppAchieveListPage.openAchieveList(mUin, PlatformFacade.getInstance().getAppId());
		}
	}

}
