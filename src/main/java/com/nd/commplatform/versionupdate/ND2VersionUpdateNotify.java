/*
 * Broadcast receiver behind the tap action of the download notification. For the version-update
 * action with a non-zero notification id, it binds a null handler to the session, removes the
 * notification and drops the id from the service's session map. If the broadcast marks the
 * download finished and carries a non-blank file path, it also opens the package installer on that
 * file. A tap during a download therefore ends the notification, while a tap after completion
 * starts installation.
 */
package com.nd.commplatform.versionupdate;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nd.download.HttpManager;

import java.io.File;

public class ND2VersionUpdateNotify extends BroadcastReceiver {

    private Context ctx;

    @Override
    public void onReceive(Context context, Intent intent) {
        ctx = context.getApplicationContext();
        final String filterActionString = "android.intent.nd.sns.commplatform.versionupdate.notify";
        String tmpAction = intent.getAction();

        if (tmpAction.equals(filterActionString)) {
            NotificationManager notifyManager = (NotificationManager) ctx
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            int notifyId = 0;
            int sessionId = 0;
            boolean downFinishFlag = false;
            String appFilePath = null;
            try {
                notifyId = intent.getIntExtra("nd2snsNotifyId", 0);
                sessionId = intent.getIntExtra("nd2snsSessionid", 0);
                downFinishFlag = intent.getBooleanExtra("nd2downfinishFlag",
                        false);
                appFilePath = intent.getStringExtra("nd2appFilePath");

            } catch (Exception e) {
                // unreadable extras are ignored
            }

            // Zero is the default when the extra is absent or could not be read, and such
            // broadcasts are ignored.
            if (notifyId != 0) {
                HttpManager.getInstance().bindHandler(sessionId, null);

                notifyManager.cancel(notifyId);

                if (downFinishFlag){
                    // The trimmed comparison rejects both empty and whitespace-only paths.
                    if(appFilePath != null && !appFilePath.trim().equals("".trim())){
                        Uri pktUri = Uri.fromFile(new File(appFilePath));
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK is required because the activity is started from an application
                        // context, not from an activity.
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        installIntent
                                .setDataAndType(pktUri,
                                        "application/vnd.android.package-archive");
                        ctx.startActivity(installIntent);
                    }
                }
                
                
                
                
                ND2VersionUpdateService.sessionMap.remove(notifyId);

                System.gc();
            }
        }
    }

}
