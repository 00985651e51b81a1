/*
 * Presents an ActivityEntryModel as an ActivityEntryBase so that description views can show its
 * description and time. The data field must hold an ActivityEntryModel, or the casts fail.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.uap.model.ActivityEntryModel;

final class ActivityEntryAdapter extends ActivityEntryBase {

	final ActivityUserListWithHeaderController owner;

	ActivityEntryAdapter( ActivityUserListWithHeaderController owner, ActivityEntryModel model ) {
		super(model);
		this.owner = owner;
	}
	
	@Override
	protected final String getDescription() {
		return ((ActivityEntryModel) data).getDescription();
	}
	
	@Override
	protected final String getTime() {
		return ((ActivityEntryModel) data).getTime();
	}
}
