/*
 * Turns a tap on the section strip into a list jump, scrolling the row that starts that section to
 * the top.
 */
package com.nd.commplatform.friend;

final class SectionSwitchListener implements FriendSectionSwitcher.OnSwitchSectionListener {
	
	final NdFriendSectionPanel panel;
	
	SectionSwitchListener(NdFriendSectionPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onSwitchSection(int section) {
		if (panel.mAdapter != null && panel.mListView != null) {
			int pos = panel.mAdapter.getPositionForSection(section);
			// A negative position is treated as having no row, and the list stays where it is.
			if (pos >= 0) {
				panel.mListView.setSelectionFromTop(pos, 0);
			}
		}
	}

}
