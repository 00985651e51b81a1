/*
 * Handles the button of the network-error dialog that HomeMessageHandler shows. It closes the
 * dialog, starts WTHomeActivity again from the host activity's context and finishes the current
 * home screen.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class ErrorDialogHomeListener implements View.OnClickListener {
    private final Dialog dialog;
    final HomeMessageHandler handler;
    
    ErrorDialogHomeListener(HomeMessageHandler paramHomeMessageHandler, Dialog paramDialog) {
        this.handler = paramHomeMessageHandler;
        this.dialog = paramDialog;
    }
    
    @Override
    public final void onClick(View paramView) {
        this.dialog.dismiss();
        Intent localIntent = new Intent(handler.home.hostActivity, WTHomeActivity.class);
        localIntent.setFlags(67108864);
        handler.home.startActivity(localIntent);
        // finish() runs after startActivity, so the new home instance replaces this one instead of
        // stacking on top of it.
        this.handler.home.finish();
    }
}
