/*
 * Click listener for the plugin warning's positive button; onClick is empty, so the button only
 * closes the dialog, as AlertDialog buttons do by default.
 */
package com.cymefen.wordtutor.core;

import android.content.DialogInterface;

final class PluginWarningClickListener implements DialogInterface.OnClickListener {
    final PayResultHandler handler;
    
    PluginWarningClickListener(PayResultHandler paramPayResultHandler) {
        this.handler = paramPayResultHandler;
    }
    
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {}
}
