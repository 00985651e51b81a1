package com.cymefen.wordtutor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cymefen.wordtutor.R;

/**
 * DialogUtil — convenience facade over the modal message dialog used
 * across the app for short status messages.
 */
public final class DialogUtil {

    /**
     * Shows the message dialog with the supplied title and message.
     * Its button dismisses the dialog and finishes the owner activity.
     */
    public static void showDialog(Activity owner, String title, String message) {
        Dialog dialog = createPlainDialog(owner);
        LayoutInflater inflater = LayoutInflater.from(owner);
        View view = inflater.inflate(2130903040, null);
        dialog.setContentView(view);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        Button okButton = (Button) view.findViewById(R.id.ok);
        TextView messageView = (TextView) view.findViewById(R.id.msg);
        titleView.setText(title);
        messageView.setText(message);
        dialog.show();
        okButton.setOnClickListener(new FinishListener(dialog, owner));
    }

    /**
     * Shows the "no network available" message. The button just
     * closes the dialog.
     */
    public static void showNoNetworkDialog(Context context) {
        Dialog dialog = createPlainDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(2130903040, null);
        dialog.setContentView(view);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        Button okButton = (Button) view.findViewById(R.id.ok);
        TextView messageView = (TextView) view.findViewById(R.id.msg);
        titleView.setText("\u60b2\u5267!\u6ca1\u6709\u7f51\u7edc\u53ef\u7528");
        messageView.setText("\u795e\u9a6c\u60c5\u51b5?\u662f\u4e0d\u662f\u7f51\u7edc\u8fde\u63a5\u6ca1\u6709\u6253\u5f00?");
        dialog.show();
        okButton.setOnClickListener(new DismissListener(dialog));
    }

    /** Creates a Dialog with the full dialog theme. */
    public static Dialog createFullDialog(Context context) {
        return new Dialog(context, 2131230736);
    }

    /** Creates a Dialog with the plain dialog theme. */
    public static Dialog createPlainDialog(Context context) {
        return new Dialog(context, 2131230733);
    }
}
