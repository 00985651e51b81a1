/*
 * On click opens the mood text edit page through EmotionEditPage.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	RefreshClickListener(UserInfoPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		EmotionEditPage.openEmotionEdit();
	}

	/** Outer instance */
	final UserInfoPage owner;
}
