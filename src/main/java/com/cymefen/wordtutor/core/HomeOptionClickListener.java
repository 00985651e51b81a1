/*
 * Handles the buttons of the home option dialog held in home.optionView. One id only closes the
 * dialog. The other reads two radio buttons: one leads to WTHomeActivity.showPayDialog for the
 * selected item, and the other shows a transparent loading dialog and starts ServerCheck for that
 * item, which reports back to home.initHandler.
 */
package com.cymefen.wordtutor.core;

import android.view.View;
import android.widget.RadioButton;

import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.rewrite.TransparentDialog;
import com.cymefen.wordtutor.util.ServerCheck;

final class HomeOptionClickListener implements View.OnClickListener {
    final WTHomeActivity home;
    
    HomeOptionClickListener(WTHomeActivity paramCWTHomeActivity) {
        this.home = paramCWTHomeActivity;
    }
    
    @Override
    public final void onClick(View paramView) {
    	switch (paramView.getId()) {
			default:
				return;
	
			case 2131100061:
				if (this.home.optionDialog != null) {
					this.home.optionDialog.dismiss();
				}
				return;
	
			case 2131100060:
				RadioButton localRadioButtonBuy = (RadioButton)this.home.optionView.findViewById(2131100059);
		        RadioButton localRadioButtonTest = (RadioButton)this.home.optionView.findViewById(2131100058);
		        // Buy is checked before test; if neither is checked, nothing happens.
		        if (localRadioButtonBuy.isChecked()) {
		            if (this.home.optionDialog != null) {
		                this.home.optionDialog.dismiss();
		                // The progress dialog is shown only when there was an option dialog to
		                // dismiss.
		                this.home.showProgressDialog();
		            }
		            // -1 marks no selection, and then showPayDialog is skipped.
		            if (this.home.selectedPosition != -1) {
		                WTHomeActivity.showPayDialog(this.home, this.home.selectedPosition);
		            }
		        }
		        else if (localRadioButtonTest.isChecked()) {
	                if (this.home.optionDialog != null) {
	                    this.home.optionDialog.dismiss();
	                    this.home.showProgressDialog();
	                }
	                // HomeMessageHandler dismisses and nulls home.loadingDialog in its cases 1, 2
	                // and 3.
	                home.loadingDialog = new TransparentDialog(this.home.hostActivity);
	                home.loadingDialog.setContentView(2130903155);
	                home.loadingDialog.show();
	                // Needs selectedPosition to index testList; this branch does not test it for
	                // -1.
	                ServerCheck.startCheckForItem(this.home.hostActivity, (WordItem) this.home.testList.get(this.home.selectedPosition), this.home.initHandler);
		        }
		}
    }
}
