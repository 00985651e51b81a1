/*
 * Application-property entry for leaderboards: it supplies its own icon and label, and when
 * switched to detail it opens the rank board for the current app id.
 */
package com.nd.commplatform.widget;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.resource.DrawableRes;
import com.nd.commplatform.resource.LabelStringIds;
import com.nd.commplatform.frame.content.RankBoardContent;

public class NdLeaderboardPropertyHolder  extends NdAppPropertyHolder {

	@Override
	protected void switchDetail() {
		// With no uin set, nothing is opened.
		if (null != mUin) {
			RankBoardContent.launch(mUin, PlatformFacade.getInstance()
					.getAppId());
		}
		
	}

	@Override
	protected int getImageId() {
		return DrawableRes.LEADERBOARD_IMAGE;
	}

	@Override
	protected int getLabelId() {
		return LabelStringIds.LEADERBOARD_LABEL;
	}
}
