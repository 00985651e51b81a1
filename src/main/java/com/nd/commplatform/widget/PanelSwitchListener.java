/*
 * Forwards the second index of each inner-content switch from the bottom bar to
 * FrameNavigator.switchTab, passing null as its other argument.
 */
package com.nd.commplatform.widget;

import com.nd.commplatform.frame.FrameNavigator;

/**
 * 内容切换监听器
 */
final class PanelSwitchListener implements NdBottomBar.OnSwitchInnerContentListener {
		final NdPlatformPanelHelper helper;

		PanelSwitchListener(NdPlatformPanelHelper paramNdPlatformPanelHelper)
		{
			this.helper = paramNdPlatformPanelHelper;
		}

		@Override
		public final void onSwitchInnerContent(int paramInt1, int paramInt2) {
			FrameNavigator.switchTab(paramInt2, null);
		}
	}
