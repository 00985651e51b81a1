/*
 * Finishes a share post. It clears the loading state first; on success it reveals the photo area
 * and toasts, otherwise it shows the error for the code. Finally it re-enables the post view.
 */
package com.nd.commplatform.frame.content;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;

final class PostCallback extends NdCallbackListener {
	/** View */
	private final View view;
	
	PostCallback(PostClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void callback(int code, Object object) {
		owner.owner.notifyLoadStatus(false);
		if (code == 0) {
			// The photo views change only when the owner holds photo data; a text-only post just
			// gets the toast.
			if (owner.owner.photoData != null) {
				owner.owner.photoFrame.setBackgroundDrawable( null );
				owner.owner.placeholderText.setVisibility( View.GONE );
				owner.owner.photoView.setVisibility( View.VISIBLE );
				owner.owner.removeHint.setVisibility( View.VISIBLE );
			}
			Toast.makeText(owner.owner.getContext(), LabelStringIds.uploadSuccess, Toast.LENGTH_LONG).show();
		} else {
			ErrorHandler.showError(owner.owner.getContext(), code);
		}
		view.setEnabled(true);
	}

	/** Outer instance */
	final PostClickListener owner;
}
