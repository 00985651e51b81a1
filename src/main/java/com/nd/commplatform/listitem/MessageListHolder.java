/*
 * Binds a message entry to an NdMessageListItem row through an ItemDataHolder. bind fills name,
 * time and content, shows the new-message flag when the holder reports a value, applies the
 * alternating background and starts a portrait load through a GameHeaderIconListener. Both bind
 * and clear first destroy the callback from the previous binding.
 */
package com.nd.commplatform.listitem;

import android.view.View;

import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.widget.NdMessageListItem;

public class MessageListHolder extends ItemHolder {
	public NdMessageListItem item;
	public ItemDataHolder data;

	public MessageListHolder(NdMessageListItem item, ItemDataHolder dataHolder) {
		this.item = item;
		this.data = dataHolder;
	}

	protected NdCallbackListener iconCallback;

	private void cancelIcon() {
		if (iconCallback != null) {
			iconCallback.destroy();
			iconCallback = null;
		}
	}

	protected void resetHeader() {
		item.mHeader.setImageResource(DrawableRes.DEFAULT_HEADER);
	}

	private void applyBackground() {
		// Even positions get BACKGROUND_EVEN and odd ones BACKGROUND_ODD; for example, position 3
		// gets the odd background.
		if (getPosition() % 2 == 0) {
			item.setBackgroundResource(DrawableRes.BACKGROUND_EVEN);
		} else {
			item.setBackgroundResource(DrawableRes.BACKGROUND_ODD);
		}
	}

	public void bind(Object data) {
		cancelIcon();
		this.data.init(data);
		item.mName.setText(this.data._getName());
		// getSafeText returns null for an empty holder, which leaves the time view blank.
		item.mTime.setText(this.data.getSafeText());
		item.mContent.setText(this.data._getContent());
		// INVISIBLE rather than GONE keeps the flag's space, so the row layout does not shift
		// between read and unread entries.
		item.mNewMessageFlag.setVisibility(this.data.hasValue() ? View.VISIBLE : View.INVISIBLE);
		applyBackground();
		loadIcon(this.data._getUin(), this.data._getChecksum());
	}

	protected void loadIcon(String uin, String checkSum) {
		resetHeader();
		if (uin != null) {
			// A null checksum becomes an empty string before the request is made.
			if (checkSum == null) {
				checkSum = "";
			}
			PlatformFacade fac = PlatformFacade.getInstance();
			iconCallback = new GameHeaderIconListener(this);
			fac.loadPortraitImage(uin, checkSum, PlatformMapBuilder.getIconType(item.getContext()), item
					.getContext(), iconCallback);
		}
	}

	public void clear() {
		cancelIcon();
		this.data.init(null);
		item.mName.setText(LabelStringIds.EMPTY_NAME);
		item.mTime.setText("");
		item.mContent.setText("");
		item.mNewMessageFlag.setVisibility(View.INVISIBLE);
		applyBackground();
		resetHeader();
	}
}
