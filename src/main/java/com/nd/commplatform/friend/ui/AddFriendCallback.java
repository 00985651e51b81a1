/*
 * Handles the reply to an add-friend request started by AddFriendClickListener. It clears the
 * owning view's loading state and shows a toast chosen by the result code. When that code is 1, it
 * also pops back to the owner's mode and opens content 202 carrying the requested uin.
 */
package com.nd.commplatform.friend.ui;

import android.widget.Toast;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.resource.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdRequestAddFriendResult;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;

final class AddFriendCallback extends NdCallbackListener {				
		
		AddFriendCallback(AddFriendClickListener owner,
				final String uin) {
			this.owner = owner;
			this.uin = uin;
		}

		final AddFriendClickListener owner;
		private final String uin;

		public final void callback(int code, Object obj) {
			// The cast happens before the code check, but the result is read only when the code is
			// 0.
			final NdRequestAddFriendResult result = (NdRequestAddFriendResult) obj;				
			// The loading state is cleared before anything else, so it goes away on both success
			// and failure.
			owner.owner.notifyLoadStatus(false);
			if (code == 0) {
			    switch(result.getResultCode()) {				    	
				    case 1:
				    	Toast.makeText(owner.owner.getContext(), 
				    			LabelStringIds.REQUEST_SENT_TOAST, Toast.LENGTH_LONG).show();
				    	// Popping back to the owner's mode comes first, so content 202 with key
				    	// "uin" is shown on top of that point.
				    	FrameNavigator.popTo(owner.owner.mode, null);
				    	final ContentParams params = new ContentParams(105);
				    	params.putValue("uin", this.uin);
				    	FrameNavigator.showContent(202, false, params);
				    	break;
				    case 2:
				    	Toast.makeText(owner.owner.getContext(), 
				    			LabelStringIds.REQUEST_RESULT_2_TOAST, Toast.LENGTH_LONG).show();
				        break;
				    case 3:
				    	Toast.makeText(owner.owner.getContext(), 
				    			LabelStringIds.REQUEST_RESULT_3_TOAST, Toast.LENGTH_LONG).show();
			        	break;
				    // Result codes other than 1, 2 and 3 show no toast.
				    default:
				    	break;
			    }
			}
			// This is reached for every code, including 0 after a toast, so ErrorHandler is always
			// handed the code.
			ErrorHandler.showError(owner.owner.getContext(), code);
		}
	}
