/*
 * Puts text on the system clipboard as a plain-text clip whose label is the same text, using the
 * clipboard service of FrameNavigator's activity.
 */
package com.nd.commplatform.tools.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.nd.commplatform.frame.FrameNavigator;

/**
 * 复制文字到剪贴板
 */
public class ClipboardHelper {

	public static void copy(String text) {
		ClipboardManager clipboard = (ClipboardManager) FrameNavigator.getActivity()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
	}
}
