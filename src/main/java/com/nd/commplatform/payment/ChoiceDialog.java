/*
 * Alert dialog showing a 20-pixel spacer above an inflated panel with pick image, capture and
 * cancel buttons. Each button click goes to the dialog's own onClick. That method passes the view
 * to the listener from setButtonClickListener and then closes the dialog, so callers tell buttons
 * apart by view id.
 */
package com.nd.commplatform.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;

final class ChoiceDialog extends AlertDialog implements View.OnClickListener {
	private View.OnClickListener buttonClickListener;
	private Context context;
	private LayoutInflater inflater;
	private LinearLayout rootLayout;

	public ChoiceDialog(Context context) {
		super(context);
		this.context = context;
		// The layout is inflated with a null parent, so its root layout params are replaced by
		// those given to addView.
		this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		this.rootLayout = new LinearLayout(context);
		// 1 is LinearLayout.VERTICAL, stacking the spacer over the content.
		this.rootLayout.setOrientation(1);
		// empty spacer above the buttons
		LinearLayout spacer = new LinearLayout(this.context);
		// -1 is MATCH_PARENT; the height of 20 is in pixels.
		LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(-1, 20);
		this.rootLayout.addView(spacer, spacerParams);
		LinearLayout content = (LinearLayout) this.inflater.inflate(LayoutIds.CHOICE_DIALOG_LAYOUT, null);
		content.findViewById(ViewIds.PICK_IMAGE_BUTTON).setOnClickListener(this);
		content.findViewById(ViewIds.CAPTURE_BUTTON).setOnClickListener(this);
		content.findViewById(ViewIds.CANCEL_BUTTON).setOnClickListener(this);
		// The content is MATCH_PARENT wide and WRAP_CONTENT high; gravity 1 is CENTER_HORIZONTAL.
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-1, -2);
		contentParams.gravity = 1;
		this.rootLayout.addView(content, contentParams);
		this.setView(this.rootLayout);
	}

	public final void setButtonClickListener(View.OnClickListener clickListener) {
		this.buttonClickListener = clickListener;
	}

	@Override
	public final void onClick(View view) {
		// Every click, cancel button included, closes the dialog. With no listener set, closing is
		// all that happens.
		if (this.buttonClickListener != null)
			this.buttonClickListener.onClick(view);
		this.cancel();
	}
}
