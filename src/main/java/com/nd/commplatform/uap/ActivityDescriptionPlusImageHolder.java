/*
 * Adds a header image to the description holder. bind fills the text first, then shows a default
 * drawable and asks the platform for a portrait, which HeaderIconCallback receives along with this
 * holder.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.uap.widget.NdActivityDescriptionPlusImageView;

public class ActivityDescriptionPlusImageHolder extends ActivityDescriptionHolder {
	
	public ActivityDescriptionPlusImageHolder(NdActivityDescriptionPlusImageView descView,
			ActivityNamedEntry entry) {
		super(descView, entry);
	}
	
	@Override
	public void bind() {
		super.bind();
		loadHeader();
	}
	
	protected void loadHeader() {
		((NdActivityDescriptionPlusImageView) descView).mHeader.setImageResource(DrawableRes.defaultHeader);
		PlatformFacade facade = PlatformFacade.getInstance();
		HeaderIconCallback callback = new HeaderIconCallback(this);
		// Passes the entry's content text and name, plus the portrait size for this context.
		// Subclasses override loadHeader to use another image source.
		facade.loadPortraitImage(
				((ActivityNamedEntry) entry).getContentText(),
				((ActivityNamedEntry) entry).getName(),
				PlatformMapBuilder.getPortraitSize(descView.getContext()),
				descView.getContext(),
				callback
				);
	}

}
