/*
 * Builds an alert dialog around a vertical layout: a spacer row above an inflated panel of four
 * photo action buttons (shoot, pick, edit, remove). Every button click is forwarded to the
 * listener given to setClickListener, if one is set, and then the dialog cancels itself, so
 * callers get the clicked view and never dismiss the dialog themselves. The listener is read only
 * at click time, so it may be set after construction.
 */
package com.nd.commplatform.frame.content;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;

final class ActionDialog extends AlertDialog implements View.OnClickListener {
	public ActionDialog(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		container = new LinearLayout( this.context );
		container.setOrientation( LinearLayout.VERTICAL );
		LinearLayout seperatorLayout = new LinearLayout( this.context );
		container.addView( seperatorLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 20) );
		LinearLayout buttonsLayout = (LinearLayout)
				inflater.inflate( LayoutIds.photoActionPanel, null);
		
		View shootButton = buttonsLayout.findViewById( ViewIds.shootButton );
		shootButton.setOnClickListener( this );
		View pickButton = buttonsLayout.findViewById( ViewIds.pickButton );
		pickButton.setOnClickListener( this );
		View editButton = buttonsLayout.findViewById( ViewIds.editButton );
		editButton.setOnClickListener( this );
		View removeButton = buttonsLayout.findViewById( ViewIds.removeButton );
		// The remove button is forced visible here, whatever the panel layout's own default is.
		removeButton.setVisibility(View.VISIBLE);
		removeButton.setOnClickListener( this );
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		container.addView(buttonsLayout, params);
		setView( container );
	}
	
	public final void setClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	@Override
	public final void onClick(View v) {
		if (clickListener != null) {
			clickListener.onClick( v );
		}
		cancel();
	}
	
	/** Click listener */
	private View.OnClickListener clickListener;
	/** Inflater */
	private LayoutInflater inflater;
	/** Container */
	private LinearLayout container;
	/** Context */
	private Context context;
}
