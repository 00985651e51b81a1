/*
 * Clears the loading state, then fills the owner's header and info texts from a fetched user
 * profile.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdUserInfo;

final class UserInfoCallback2 extends NdCallbackListener {
	UserInfoCallback2(UinInputContent owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int code, Object object) {
		final NdUserInfo userInfo = (NdUserInfo) object;
		owner.notifyLoadStatus(false);
		// An error is shown for a nonzero code, but any profile that came back is still displayed.
		if (code != 0) {
			ErrorHandler.showError(owner.getContext(), code);
		}
		if (userInfo != null) {
			owner.titleText.setText(userInfo.getNickName());
			owner.uinText.setText(userInfo.getTrueName());
			// Only Male and Female set the sub text; any other sex leaves its previous text in
			// place.
			if (userInfo.getSex() == NdSex.Male) {
				owner.subText.setText(owner.getContext().getResources()
						.getString(LabelStringIds.male));
			} else if (userInfo.getSex() == NdSex.Female) {
				owner.subText.setText(owner.getContext()
						.getString(LabelStringIds.female));
			}
			// Basic info goes to tipText, and the detail info formatted with the context goes to
			// infoText, both through PlatformMapBuilder.
			owner.tipText.setText( PlatformMapBuilder.formatBasicInfo(userInfo) );
			owner.infoText.setText(PlatformMapBuilder.formatDetailInfo(owner.getContext(), userInfo));
		}
	}
	
	/** Outer instance */
	final UinInputContent owner;
}
