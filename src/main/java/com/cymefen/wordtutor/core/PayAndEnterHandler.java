/*
 * Runs the pay screen's UI reactions by message code. The payment runnables and callbacks post
 * these codes from their own threads or callbacks.
 */
package com.cymefen.wordtutor.core;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class PayAndEnterHandler extends Handler {
    final WTPayAndEnterActivity activity;

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // Posted by PayRecordSaveRunnable and PayCheckResultCallback once a purchase has been
            // stored; duration 1 is Toast.LENGTH_LONG.
            case 1:
                Toast.makeText(activity.activity, "\u8BE5\u4EA7\u54C1\u60A8\u5DF2\u7ECF\u652F\u4ED8\uFF0C\u4E0D\u7528\u518D\u652F\u4ED8\u4EFB\u4F55\u8D39\u7528", 1).show();
                break;

            // Posted by the pay-check callbacks after a check returns false, once AppState has
            // been re-enabled.
            case 2:
                WTPayAndEnterActivity.checkPaySuccess(activity);
                break;

            // Posted at the end of PayAndEnterTaskRunnable and PayRecordSaveRunnable; the null
            // check covers a dialog that was never created.
            case 3:
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                break;

            case 4:
                Toast.makeText(activity.activity, "\u64CD\u4F5C\u51FA\u73B0\u4E86\u9519\u8BEF,\u8BF7\u91CD\u65B0\u64CD\u4F5C\uFF01", 1).show();
                break;

            // Dismisses any progress dialog before the network error dialog is shown.
            case 5:
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                WTPayAndEnterActivity.showNetworkErrorDialog(activity);
                break;

            case 6:
                WTPayAndEnterActivity.startUniPay(activity);
                break;
        }
    }

    PayAndEnterHandler(WTPayAndEnterActivity owner) {
        super();
        activity = owner;
    }
}
