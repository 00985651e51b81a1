/*
 * Handles the splash screen's messages by code. Code 4 shows a dialog whose OK button gets an
 * ExitClickListener. Code 1 extracts two database files and then shows an error dialog. Code 2
 * opens the next screen and code 3 shows the update dialog, both through static Splash methods.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.util.DialogUtil;

final class SplashHandler
        extends Handler {
    final Splash activity;

    @Override
    public final void handleMessage(Message message) {

        switch (message.what) {
            case 4:
                // The dialog is declared final because it is handed to ExitClickListener along
                // with this handler.
                final Dialog dia = DialogUtil.createPlainDialog(activity.activity2);
                View dialogView = LayoutInflater.from(activity.activity2).inflate(R.layout.global_dialog, null);
                dia.setContentView(dialogView);
                TextView topic = (TextView) dialogView.findViewById(R.id.global_dialog_topic);
                Button okButton = (Button) dialogView.findViewById(R.id.global_dialog_ok);
                TextView dialogMsg = (TextView) dialogView.findViewById(R.id.global_dialog_msg);
                topic.setText("没有网络");
                dialogMsg.setText("第一次使用必须连接网络，请连接网络后在使用本软件");
                dia.show();
                // The listener is attached after show and receives both this handler and the
                // dialog.
                okButton.setOnClickListener(new ExitClickListener(this, dia));
                break;
            case 1:
                // Both database files are extracted before the error dialog is shown, so they are
                // in place even when the network step fails.
                ApkFileLocator.extractFile("wordtest_new", "db");
                ApkFileLocator.extractFile("newword", "db");
                DialogUtil.showDialog(activity.activity2, "纳尼？网络出错了？", "连接网络后重新启动程序可能修复该问题，谢谢您的使用");
                break;
            case 2:
                Splash.openNextScreen(activity);
                break;
            case 3:
                Splash.showUpdateDialog(activity);
                break;
        }
    }

    SplashHandler(Splash splash) {
        super();
        activity = splash;
    }
}
