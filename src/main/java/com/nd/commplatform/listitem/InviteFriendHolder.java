/*
 * Binds an invitation entry to an NdInviteFriendListItem row through the shared
 * OptionalBooleanSource. bind destroys the previous portrait callback, fills name and content,
 * sets the invite control from the source's isTrueOrNull result and starts a portrait load. The
 * holder is its own click listener: a click on the invite control passes the wrapped item to the
 * ItemClickListener given to setClickListener. clear empties the texts, hides the invite control
 * and restores the default header.
 */
package com.nd.commplatform.listitem;

import android.view.View;

import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.widget.NdInviteFriendListItem;

public class InviteFriendHolder extends ItemHolder implements View.OnClickListener {
	NdInviteFriendListItem item;
	OptionalBooleanSource data;
	private ItemClickListener clickListener;

	public InviteFriendHolder(NdInviteFriendListItem item, OptionalBooleanSource data) {
		this.item = item;
		this.data = data;
	}

	private NdCallbackListener iconCallback;

	/**
	 * When showButton is true, the control gets the button background and the invite label and
	 * reacts to clicks. Otherwise it loses its background, shows the invited label and has its
	 * click listener removed, so onClick then cannot fire from it.
	 */
	private void applyInviteState(boolean showButton) {
		item.mInvite.setVisibility(View.VISIBLE);
		if (showButton) {
			item.mInvite.setBackgroundResource(DrawableRes.INVITE_BUTTON_BG);
			item.mInvite.setText(LabelStringIds.INVITE_TEXT);
			item.mInvite.setOnClickListener(this);
		} else {
			item.mInvite.setBackgroundDrawable(null);
			item.mInvite.setText(LabelStringIds.INVITED_TEXT);
			item.mInvite.setOnClickListener(null);
		}
	}

	private void cancelIcon() {
		if (iconCallback != null) {
			iconCallback.destroy();
			iconCallback = null;
		}
	}

	public void setClickListener(ItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void bind(Object itemData) {
		cancelIcon();
		data.init(itemData);
		item.mName.setText(data._getName());
		item.mContent.setText(data._getContent());
		applyInviteState(data.isTrueOrNull());
		loadIcon(data._getUin(), data._getChecksum());
	}

	protected void loadIcon(String uin, String checkSum) {
		resetHeader();
		if (uin != null) {
			// A missing checksum is passed to the portrait loader as an empty string.
			if (checkSum == null) {
				checkSum = "";
			}
			PlatformFacade fac = PlatformFacade.getInstance();
			iconCallback = new FriendHeaderIconListener(this);
			fac.loadPortraitImage(uin, checkSum, PlatformMapBuilder.getIconType(item.getContext()), item
					.getContext(), iconCallback);
		}
	}

	protected void resetHeader() {
		item.mHeader.setImageResource(DrawableRes.DEFAULT_HEADER);
	}

	public void clear() {
		cancelIcon();
		data.init(null);
		item.mName.setText(LabelStringIds.EMPTY_NAME);
		item.mContent.setText("");
		// GONE removes the invite control from the layout entirely; bind makes it visible again
		// through applyInviteState.
		item.mInvite.setVisibility(View.GONE);
		resetHeader();
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			// The click is ignored when no listener is set or when the source holds no wrapped
			// item.
			Object innerData = data.mWrapperData;
			if (innerData != null) {
				clickListener.onItemClicked(innerData);
			}
		}
	}
}
