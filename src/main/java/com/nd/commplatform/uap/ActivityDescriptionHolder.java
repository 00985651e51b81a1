/*
 * On bind, shows an entry's description and time in a description view; subclasses extend bind and
 * cast the protected fields to richer types.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.uap.widget.NdActivityDescriptionExtView;

public class ActivityDescriptionHolder {

	protected NdActivityDescriptionExtView descView;
	protected ActivityEntryBase entry;
	
	public ActivityDescriptionHolder( NdActivityDescriptionExtView descView, ActivityEntryBase entry ) {
		this.descView = descView;
		this.entry = entry;
	}
	
	public void bind() {
		descView.mDesc.setText(entry.getDescription());
		descView.mTime.setText(entry.getTime());
	}
	
}
