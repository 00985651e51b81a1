/*
 * A variant whose header starts as a placeholder drawable and is loaded through the platform's app
 * image loader with AltHeaderIconCallback instead of the portrait loader.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.uap.widget.NdActivityDescriptionPlusImageView;

public class ActivityDescriptionPlusImageSimpleHolder extends
		ActivityDescriptionPlusImageHolder {

	public ActivityDescriptionPlusImageSimpleHolder(
			NdActivityDescriptionPlusImageView descView, ActivityNamedEntry entry) {
		super(descView, entry);
	}

	@Override
	protected void loadHeader() {
		((NdActivityDescriptionPlusImageView) descView).mHeader.setImageResource(DrawableRes.placeholderHeader);
		PlatformFacade facade = PlatformFacade.getInstance();
		AltHeaderIconCallback callback = new AltHeaderIconCallback(this);
		// Passes the constant 1 where the portrait variant passes a size computed from the
		// context.
		facade.loadAppImage(
				((ActivityNamedEntry) entry).getContentText(),
				((ActivityNamedEntry) entry).getName(),
				1,
				descView.getContext(),
				callback
				);
	}
}
