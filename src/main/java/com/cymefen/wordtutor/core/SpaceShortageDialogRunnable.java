/*
 * Builds and shows a dialog telling the user the SD card is short of space. It uses AppState's
 * current activity for both the dialog and the layout inflation. The dialog's button gets a
 * ContinueClickListener. That listener carries this runnable's server and list position, so the
 * click stops the download and resets the item at that same position.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.DialogUtil;

final class SpaceShortageDialogRunnable implements Runnable {
    private final int position;
    final WTServer server;

    SpaceShortageDialogRunnable(WTServer server, int i) {
        this.server = server;
        this.position = i;
    }

    @Override
    public final void run() {
        Dialog dialog = DialogUtil.createPlainDialog(AppState.getActivity());
        View inflate = LayoutInflater.from(AppState.getActivity()).inflate(R.layout.space_shortage, null);
        dialog.setContentView(inflate);
        // Title, button and message views are looked up in the inflated space_shortage layout, not
        // in any activity view tree.
        TextView textView = (TextView) inflate.findViewById(R.id.dialog_title_textview2);
        Button button = (Button) inflate.findViewById(R.id.dialog_downlod_continue_button);
        TextView textView2 = (TextView) inflate.findViewById(R.id.dialog_message_textview);
        textView.setText("WHAT?SD卡空间不足?");
        textView2.setText("赶紧去收拾一下吧");
        dialog.show();
        // The listener is attached after show, but the dialog cannot be closed through this button
        // until this line has run.
        button.setOnClickListener(new ContinueClickListener(this, dialog, this.position));
    }
}
