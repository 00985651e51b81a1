/*
 * Handles any click by popping the current content from FrameNavigator; NdTopBar attaches it to
 * its close button.
 */
package com.nd.commplatform.widget;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

/**
 * 关闭按钮点击监听器
 */
final class CloseClickListener implements View.OnClickListener {
		final NdTopBar bar;

		CloseClickListener(NdTopBar paramNdTopBar)
		{
			this.bar = paramNdTopBar;
		}

		@Override
		public final void onClick(View paramView) {
			FrameNavigator.popContent();
		}
	}
