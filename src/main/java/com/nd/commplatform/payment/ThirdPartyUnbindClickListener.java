/*
 * Handles a click on a platform row whose tag holds the platform. Without a bound account it opens
 * the binding screen for that platform; with one, it shows the bound account in a message.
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

final class ThirdPartyUnbindClickListener implements View.OnClickListener {
	
	final ThirdPartyPlatformListContent owner;

	ThirdPartyUnbindClickListener(ThirdPartyPlatformListContent owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// The clicked view's tag must be an NdThirdPartyPlatform, or this cast throws.
		NdThirdPartyPlatform platform = (NdThirdPartyPlatform)v.getTag();
		ThirdAccountTypeInfo ti = owner.findAccountTypeInfo(platform);
		if (ti == null) {
			// 没有绑定账号
			ContentParams params = new ContentParams(4004);
			params.putValue("platform", v.getTag());
			params.putValue("binded", owner.bindedTypes);
			FrameNavigator.navigate(1116, params);
		} else {
			// The message uses the platform name, the bound account name and the session id, the
			// same format AccountBindingClickListener uses for a single platform.
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
			builder.setMessage(owner.getResources().getString(LabelStringIds.accountBindMessage, platform.getName(),
					ti.getAccountName(), PlatformFacade.getInstance().getSessionId()));
			builder.setPositiveButton(LabelStringIds.confirmLabel, new UnbindCancelListener(this));
			builder.show();
		}
	}
}
