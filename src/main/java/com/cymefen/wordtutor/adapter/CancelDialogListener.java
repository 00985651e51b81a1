/*
 * Dismisses the word-delete confirmation dialog it was built with when the cancel button is
 * clicked, so the word stays and nothing else changes.
 */
package com.cymefen.wordtutor.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class CancelDialogListener implements OnClickListener {
	 
	 final WordItemClickListener owner;
	 
	 private final Dialog dialog;
	 
	 CancelDialogListener(WordItemClickListener owner, Dialog dialog) {
		 this.owner = owner;
		 this.dialog = dialog;
	 }
	 
	 @Override
	 public void onClick(View arg0) {
		 dialog.dismiss(); 
	 }
 }
