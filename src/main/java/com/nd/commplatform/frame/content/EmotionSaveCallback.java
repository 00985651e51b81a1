/*
 * Handles the result of saving new mood text. In every case it re-enables the submit view and
 * clears the owner's loading state. On code 0 it shows a success toast, stores the text on the
 * current user and navigates back; on any other code it shows the error for that code.
 */
package com.nd.commplatform.frame.content;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;

final class EmotionSaveCallback extends NdCallbackListener {
	/** The view */
	private final View view;
	/** The emotion */
	private final String emotion;

	EmotionSaveCallback(SubmitClickListener o, View v, String e) {
		outer = o;
		view = v;
		emotion = e;
	}

	@Override
	public final void callback(int code, Object object) {
		view.setEnabled(true);
		outer.owner.notifyLoadStatus(false);
		if (code == 0) {
			Toast.makeText(outer.owner.getContext(), LabelStringIds.operationSuccess, Toast.LENGTH_LONG).show();
			PayProcessHelper.getInstance().getCurrentUser().setEmotion(emotion);
			FrameNavigator.goBack(null);
		} else {
			ErrorHandler.showError(outer.owner.getContext(), code);
		}
	}
	
	/** Outer instance */
	final SubmitClickListener outer;
}
