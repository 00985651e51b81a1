/*
 * Binds a third-party user record to an invite-friend list row: the name, an invite button whose
 * look and click handling depend on whether the user was already invited, and a header image that
 * ImageUrlLoader fetches from the icon address. A click on the invite button reaches the
 * registered ItemClickListener together with the bound record. Unbind restores the placeholders
 * and hides the button so the row can be reused.
 */
package com.nd.commplatform.listitem;

import android.view.View;

import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.entry.ThirdPlatformUserInfo;
import com.nd.commplatform.widget.NdInviteFriendListItem;

public class InviteFriendItemHolder extends ItemHolder implements
		View.OnClickListener {

	// ///////////////////////////////////////////////////////////
	// fields

	private InviteHolder model;
	private ItemClickListener clickListener;
	private NdInviteFriendListItem itemView;
	private ImageUrlLoader imageLoader;
	// ///////////////////////////////////////////////////////////
	// constructor

	public InviteFriendItemHolder(NdInviteFriendListItem item) {
		model = new InviteHolder();
		itemView = item;
		imageLoader = new ImageUrlLoader(itemView.mHeader);
	}

	// ///////////////////////////////////////////////////////////
	// private methods

	private void updateInviteButton(boolean valid) {
		// When valid is true, the button gets the invite background, the invite label and this
		// holder as its click handler. When false, it shows the invited label with no background
		// and no handler, so the row offers no second invite.
		itemView.mInvite.setVisibility(View.VISIBLE);
		
		if (valid) {
			itemView.mInvite.setBackgroundResource(DrawableRes.invite_button_background);
			itemView.mInvite.setText(LabelStringIds.invite);
			itemView.mInvite.setOnClickListener(this);
		} else {
			itemView.mInvite.setBackgroundDrawable(null);
			itemView.mInvite.setText(LabelStringIds.invited);
			itemView.mInvite.setOnClickListener(null);
		}
	}

	// ///////////////////////////////////////////////////////////

	public void bind(ThirdPlatformUserInfo user) {
		model.setInfo(user);
		itemView.mName.setText(model.getNickName());
		updateInviteButton(!model.isInvite());
		// A null URL shows the default portrait; the URL already shown leaves the current image in place.
		if (model.getIconUrl() == null) {
			imageLoader.reset();
		} else {
			imageLoader.loadUrl(model.getIconUrl());
		}
	}

	public void setClickListener(ItemClickListener listner) {
		clickListener = listner;
	}

	public void unbind() {
		model.setInfo(null);
		itemView.mName.setText(LabelStringIds.name_placeholder);
		
		itemView.mInvite.setVisibility(View.GONE);
		imageLoader.reset();
	}

	// ///////////////////////////////////////////////////////////
	// interface OnClickListener

	public void onClick(View view) {
		// After unbind the model holds null, so a late click reports nothing.
		if (clickListener != null) {
			ThirdPlatformUserInfo data = model.getInfo();
			if (data != null) {
				clickListener.onItemClicked(data);
			}
		}
	}
}
