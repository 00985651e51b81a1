/*
 * Builds a dialog with the transparent dialog style whose window is drawn at half opacity without
 * dimming what lies behind it. The window attributes are read, changed and written back in the
 * constructor.
 */
package com.cymefen.wordtutor.rewrite;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.cymefen.wordtutor.R;

public final class TransparentDialog extends Dialog {

	public TransparentDialog(Context context) {
		super(context, R.style.transparent_dialog);

		// get display
		Display currentDisplay = getWindow().getWindowManager()
				.getDefaultDisplay();

		// get the attr of dialog
		WindowManager.LayoutParams attr = getWindow().getAttributes();

		Log.e("height", "" + currentDisplay.getHeight());

		// half-transparent window without dimming behind it
		attr.alpha = 0.5f;
		attr.dimAmount = 0.0f;
		getWindow().setAttributes(attr);
	}
}
