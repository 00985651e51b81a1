/*
 * Runs when the continue button of the low-storage dialog is clicked. It closes the dialog and
 * asks the server to stop the download. It then resets the download item at the stored position in
 * AppState's selected list.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.util.AppState;

final class ContinueClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final SpaceShortageDialogRunnable outer;
    private final int position;

    ContinueClickListener(SpaceShortageDialogRunnable outer, Dialog dialog, int i) {
        this.outer = outer;
        this.dialog = dialog;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The download is stopped before the item's flags change. The item then reads as neither
        // downloading nor waiting, and its button shows the continue label.
        this.outer.server.stopDownload();
        ((DownloadItem) AppState.getSelectedList().get(this.position)).setDownloading(false);
        ((DownloadItem) AppState.getSelectedList().get(this.position)).setWaiting(false);
        ((DownloadItem) AppState.getSelectedList().get(this.position)).setButtonText("继续");
        Log.e("show  dialog dismiss", "run");
    }
}
