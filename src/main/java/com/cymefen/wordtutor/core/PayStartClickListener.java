/*
 * Shows a transparent loading dialog and starts the activity's workerTask on a new thread. The
 * dialog is stored in progressDialog before the thread starts, so the handler's dismiss cases can
 * reach it. Each click creates a new dialog and a new thread.
 */
package com.cymefen.wordtutor.core;

import android.view.View;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.rewrite.TransparentDialog;

final class PayStartClickListener implements android.view.View.OnClickListener {
    final WTPayAndEnterActivity activity;

    @Override
    public final void onClick(View view) {
        activity.progressDialog = new TransparentDialog(activity.activity);
        activity.progressDialog.setContentView(R.layout.loading_layout);
        activity.progressDialog.show();
        (new Thread(activity.workerTask)).start();
    }

    PayStartClickListener(WTPayAndEnterActivity owner) {
        super();
        activity = owner;
    }
}
