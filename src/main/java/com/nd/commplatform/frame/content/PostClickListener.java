/*
 * Posts the typed share text, plus the current photo if there is one, to the third-party share
 * service. Blank text shows a hint and stops. Otherwise the view is disabled and loading shown
 * until PostCallback undoes both.
 */
package com.nd.commplatform.frame.content;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;

import java.io.ByteArrayOutputStream;

final class PostClickListener implements View.OnClickListener {
	PostClickListener(PhotoInfoEditContent owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// The text is stored on the owner as shareTag before it is checked.
		owner.shareTag = owner.contentInput.getText().toString();
		if (owner.shareTag == null
				|| owner.shareTag.trim().equals("".trim())) {
			Toast.makeText(owner.getContext(), LabelStringIds.emptyContentHint, Toast.LENGTH_LONG).show();
			return ;
		}
		v.setEnabled(false);
		owner.notifyLoadStatus(true);
		NdCallbackListener callbackListener = new PostCallback(this, v);
		owner.add( callbackListener );
		byte[] data = null;
		if (owner.photo != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Encodes the bitmap as PNG, where the quality value of 100 has no effect because PNG
			// is lossless. With no photo, data stays null and only the text is sent.
			owner.photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
			data = baos.toByteArray();
		}
		PlatformFacade.getInstance().shareThirdPartyMessage(owner.shareTag, 
				1, data, owner.getContext(), callbackListener);
	}

	/** Outer instance */
	final PhotoInfoEditContent owner;
}
