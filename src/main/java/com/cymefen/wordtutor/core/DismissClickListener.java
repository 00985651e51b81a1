/*
 * Click listener that closes the dialog it was given and does nothing else, even though it also
 * holds a WTServer reference.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final WTServer server;

    DismissClickListener(WTServer server, Dialog dialog) {
        this.server = server;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
