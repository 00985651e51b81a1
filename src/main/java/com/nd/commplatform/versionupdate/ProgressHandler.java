/*
 * Main-looper handler that applies download progress to the task's notification, keyed on
 * msg.arg1. Action 1 updates the size text and progress bar from the percentage in arg2. Action -1
 * cancels the notification. Action 2 turns it into a completed notice whose tap broadcast carries
 * the finished flag and file path. All state it touches lives in the owning VersionUpdateTask, so
 * it must run only after start has built the remote views and notification manager.
 */
package com.nd.commplatform.versionupdate;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.download.HttpManager;

final class ProgressHandler extends Handler {

    final VersionUpdateTask owner;
    
    ProgressHandler(VersionUpdateTask owner, Looper l) {
        super(l);
        this.owner = owner;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        
        super.handleMessage(msg);
        int what = msg.arg1;
        // what为1表示刷新界面
        if (what == 1) {
            // arg2 is a percentage: totalSize 2,000,000 at 25 gives 500,000. The product is
            // computed in int first, so at 100 percent a total above 21,474,836 wraps negative.
            owner.downloadedSize = owner.totalSize * msg.arg2 / 100;                    
            owner.updateProgressText(owner.context);                    
            // 更新通知栏的views
            owner.remoteViews.setProgressBar(ViewIds.downloadProgress,
                    100, msg.arg2, false);
            owner.buildNotification();
            // If HttpManager no longer has a connection for the session, the notification is
            // removed rather than reposted.
            if (HttpManager.getInstance().getConnection(owner.sessionId) == null) {
                owner.notificationManager.cancel(owner.notifyId);
            }else{
                owner.notificationManager.notify(owner.notifyId, owner.notification);    
            }                           
        }else if(what == -1) {
            //异常情况.
            owner.notificationManager.cancel(owner.notifyId);
            Log.d("ND2VersionUpdateAct", "stop service");
        }else if (what == 2) {
            //下载完成.
            owner.remoteViews.setTextViewText(ViewIds.downloadTitle, owner.context
                    .getString(LabelStringIds.downloadCompleteTitle,
                            (owner.appName == null ? "" : owner.appName)));

            owner.remoteViews.setProgressBar(ViewIds.downloadProgress, 100, 100,
                    false);
            owner.remoteViews.setViewVisibility(ViewIds.downloadSizeText,
                    View.GONE);

            owner.buildNotification();
            // These extras overwrite the ones buildNotification set on the same intent;
            // FLAG_UPDATE_CURRENT below then replaces the extras in the existing pending intent
            // for this notify id.
            owner.notifyIntent.putExtra("nd2snsNotifyId", owner.notifyId);
            owner.notifyIntent.putExtra("nd2snsSessionid", owner.sessionId);
            owner.notifyIntent.putExtra("nd2downfinishFlag", true);
            owner.notifyIntent.putExtra("nd2startId", owner.startId);
            // The path comes from HttpManager's message for the session, and
            // ND2VersionUpdateNotify installs from it.
            owner.notifyIntent.putExtra("nd2appFilePath", HttpManager
                    .getInstance().getMessage(owner.sessionId));
            owner.notification.contentIntent = PendingIntent
                    .getBroadcast(
                            owner.context,
                            owner.notifyId,
                            owner.notifyIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            owner.notification.icon = android.R.drawable.stat_sys_download_done;
            // Assigning replaces any earlier flags rather than adding to them; AUTO_CANCEL removes
            // the notice when tapped.
            owner.notification.flags = Notification.FLAG_AUTO_CANCEL;

            owner.notificationManager.notify(owner.notifyId, owner.notification);
            
        }
    }



}
