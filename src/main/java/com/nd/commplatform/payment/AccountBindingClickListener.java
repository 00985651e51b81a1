/*
 * Routes clicks on the third-party platform view by comparing the clicked view with the owner's
 * fields. The checkbox stores the remember flag, and two rows open fixed navigation targets. The
 * platform row chooses what to do from how many platforms and bound accounts the owner has loaded.
 * It does nothing until the loading callbacks have set both lists to non-null values.
 */
package com.nd.commplatform.payment;

import android.app.AlertDialog;
import android.view.View;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.entry.ThirdAccountTypeInfo;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.Res.LabelStringIds;

final class AccountBindingClickListener implements View.OnClickListener {

	final ThirdPartyPlatformView owner;

	AccountBindingClickListener(ThirdPartyPlatformView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View arg0) {
		// Views are matched by identity, so a click on any view not listed here passes every
		// branch and does nothing.
		if (arg0 == owner.rememberCheckBox) {
			boolean remember = owner.rememberCheckBox.isChecked();
			// The flag is stored from the checkbox state read at click time.
			PlatformFacade.getInstance().setRememberState(remember, owner.getContext());
		} else if (arg0 == owner.checkLayout) {
			FrameNavigator.navigate(1109, null);
		} else if (arg0 == owner.platformLayout) {
			if (owner.cachedPlatforms != null && owner.platforms != null) {
				if (owner.platforms.size() == 0) {
					// 什么都不用做
				} else if (1 == owner.platforms.size()) {
					// With one platform and exactly one bound account, a message shows the
					// platform name, the account name and the session id. Any other count of bound
					// accounts opens the binding screen for that platform instead.
					if (1 == owner.cachedPlatforms.size()) {
						// 弹出框提示已经绑定的信息
						AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
						builder.setMessage(owner.getResources().getString(LabelStringIds.accountBindMessage, ((NdThirdPartyPlatform) owner.platforms.get(0)).getName(), ((ThirdAccountTypeInfo) owner.cachedPlatforms.get(0)).getAccountName(),
								PlatformFacade.getInstance().getSessionId()));
						builder.setPositiveButton(LabelStringIds.confirmLabel, new BindingDialogCancelListener(this));
						builder.show();
					} else {
						ContentParams params = new ContentParams(4004);
						params.putValue("platform", owner.platforms.get(0));
						params.putValue("binded", owner.cachedPlatforms);
						FrameNavigator.navigate(1116, params);
					}
					
				} else {
					// With two or more platforms, the list screen opens with every platform and
					// the bound accounts.
					ContentParams params = new ContentParams(4003);
					params.putValue("list", owner.platforms);
					params.putValue("binded", owner.cachedPlatforms);
					FrameNavigator.navigate(1115, params);
				}
			}
		} else if (arg0 == owner.tipLayout) {
			// The tip row opens one of two screens, picked by whether web pay is enabled.
			if(PlatformFacade.getInstance().isWebPayEnabled())
				FrameNavigator.navigate(1103, null);
			else
				FrameNavigator.navigate(1105, null);
		}
	}

}
