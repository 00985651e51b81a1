/*
 * On click, sends message 2 to the splash's handler and starts an ApkDownloader on a new thread,
 * passing this listener. It then dismisses the dialog.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.view.View;

final class SplashDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Splash splash;

    SplashDismissClickListener(Splash splash, Dialog dialog) {
        this.splash = splash;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.splash.handler.sendEmptyMessage(2);
        new Thread(new ApkDownloader(this)).start();
        this.dialog.dismiss();
    }
}
