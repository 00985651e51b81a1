/*
 * Handles the reply to a remark update started by SearchClickListener. It clears the editor's
 * loading state and shows the error for a non-zero code. On success it stores the new remark in
 * the editor, shows a saved toast and navigates back.
 */
package com.nd.commplatform.friend.ui;

import android.widget.Toast;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.resource.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;

final class SearchCallback extends NdCallbackListener {		
	
		SearchCallback(SearchClickListener owner, final String remarkName) {		
			this.owner = owner;
			this.remarkName = remarkName;
		}

		final SearchClickListener owner;
		private final String remarkName;

		public final void callback(int code, Object obj) {
			owner.owner.notifyLoadStatus(false);
			if (code != 0) {
				ErrorHandler.showError(owner.owner.getContext(), code);				
			} else {
				// The stored remark is updated only on success, so SearchClickListener's change
				// check compares against the last saved value.
				owner.owner.remarkName = remarkName;
				Toast.makeText(owner.owner.getContext(), 
						LabelStringIds.REMARK_SAVED_TOAST, 
						Toast.LENGTH_SHORT).show();
				FrameNavigator.goBack(null);
			}								
		}
	}
