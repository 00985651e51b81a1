/*
 * Base row holder that keeps the row's list position and a selected flag; subclasses use the
 * position to choose alternating backgrounds.
 */
package com.nd.commplatform.listitem;

public class ItemHolder {
	public void setPosition(int pos) {
		this.position = pos;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public int getPosition() {
		return position;
	}

	private boolean selected = false;
	private int position = 0;
}
