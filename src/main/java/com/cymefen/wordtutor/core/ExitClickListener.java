/*
 * On click, finishes the activity reached through the SplashHandler's activity field, and then
 * dismisses the dialog it was built with.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final SplashHandler outer;

    ExitClickListener(SplashHandler outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.outer.activity.activity2.finish();
        this.dialog.dismiss();
    }
}
