/*
 * Closes the class-delete confirmation dialog without deleting anything; deleteMode and the class
 * cache stay as they were.
 */
package com.cymefen.wordtutor.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

 /** Listen cancel button on a delete class event.*/
 final class DeleteClassCancelListener implements OnClickListener {
	 
	 final ClassOptionClickListener owner;
	 
	 private final Dialog dialog;
	 
	 DeleteClassCancelListener(ClassOptionClickListener owner, Dialog dialog) {
		 this.owner = owner;
		 this.dialog = dialog;
	 }
	 
	 @Override
	 public void onClick(View v) {
		 dialog.dismiss(); 
	 }
}
