/*
 * On bind, copies an entry's description and time into the description and time text views of a
 * description view.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.uap.widget.NdActivityDescriptionExtView;

public class ActivityDescriptionBinder {

	protected NdActivityDescriptionExtView descView;
	protected ActivityEntryBase entry;
	
	public ActivityDescriptionBinder( NdActivityDescriptionExtView descView, ActivityEntryBase entry ) {
		this.descView = descView;
		this.entry = entry;
	}
	
	public void bind() {
		descView.mDesc.setText(entry.getDescription());
		descView.mTime.setText(entry.getTime());
	}
	
}
