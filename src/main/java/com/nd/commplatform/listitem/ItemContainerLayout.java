package com.nd.commplatform.listitem;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * Row wrapper of a paged list. In multi-choice mode the list checks the row, and the check goes
 * to the item view when it is Checkable.
 */
final class ItemContainerLayout extends LinearLayout implements Checkable {
	final PagedListController owner;

	ItemContainerLayout(PagedListController owner, Context context) {
		super(context);
		this.owner = owner;
	}

	public boolean isChecked() {
		View item = getChildAt(0);
		return item instanceof Checkable && ((Checkable) item).isChecked();
	}

	public void setChecked(boolean checked) {
		View item = getChildAt(0);
		if (owner.multiChoice && item instanceof Checkable) {
			((Checkable) item).setChecked(checked);
		}
	}

	public void toggle() {
		setChecked(!isChecked());
	}
}
