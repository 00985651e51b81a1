/*
 * Downloads one update package through HttpManager while showing its progress in a status-bar
 * notification. start records the request and clears any notification with the same id. It then
 * builds the remote views, creates a ProgressHandler on the main looper, and wires a
 * DownloadHandler to four listeners. Last, it starts the GET and posts an initial 0 percent
 * update. Listeners filter events by sessionId and call sendProgress, so every notification change
 * happens on the main thread in ProgressHandler. ProgressHandler reads this object's
 * package-private fields directly, so their names and meaning are shared with it.
 */
package com.nd.commplatform.versionupdate;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;

import java.util.Date;

public class VersionUpdateTask  {

   
    
    /**
     * Broadcast intent behind the notification's tap; null until the first buildNotification, then
     * reused and later edited by ProgressHandler.
     */
    Intent notifyIntent;
    RemoteViews remoteViews;
    NotificationManager notificationManager;
    Notification notification = new Notification();
    /**
     * Expected size supplied by the caller; a negative value means unknown and switches the size
     * text to the downloaded-only format.
     */
    int totalSize;
    /**
     * Computed by ProgressHandler from the percentage, not counted from received data.
     */
    int downloadedSize;
    int notifyId;
    int startId;
    String appName;
    
    private final String logTag = "ND2VersionUpdateAct";
    private final short errorCode = -2099 ;
    
    private String url = null;
    private String sdCardPath = null;
    /**
     * Session id from startGet; listeners use it to filter events, and it goes into the
     * notification's broadcast extras.
     */
    int sessionId ;
    private DownloadHandler  downloader ;
    private Handler  handler ;
    private Service service;
    Context context;
    
    private void initListeners(){
        //Set listeners of the download object.
        downloader = new DownloadHandler ();
        downloader.setCompleteListener(new ProcessCompleteListener(this));
        downloader.setBuildConnectListener(new BuildConnectListener(this));
        downloader.setErrorListener(new ProcessErrorListener(this));
        downloader.setResponseListener(new ProgressListener(this));
        
    }
    
    
    
    private void stopDownload(int connectionFlag){
        this.cancelDownload();
    }
    
    final void sendProgress(int action, int percent) {
        // Only posts a message, so it can run on any thread, but handler must already exist; start
        // creates it before the download begins.
        Message msg = handler.obtainMessage();
        msg.arg1 = action;
        msg.arg2 = percent;
        handler.sendMessage(msg);
    }
    
    void updateProgressText(Context context) {
        String text;
        // A totalSize of -1 gives the downloaded-only format; 0 or more gives the
        // downloaded-of-total format.
        if (totalSize < 0)
            text = String.format(context
                    .getString(LabelStringIds.downloadedSizeFormat),
                    PlatformMapBuilder.formatSize(downloadedSize));
        else
            text = String
                    .format(context
                            .getString(LabelStringIds.downloadedOfTotalFormat),
                            PlatformMapBuilder.formatSize(downloadedSize),
                            PlatformMapBuilder.formatSize(totalSize));

        // Made visible on every update because buildRemoteViews starts the size text as GONE.
        remoteViews.setViewVisibility(ViewIds.downloadSizeText,
                View.VISIBLE);
        remoteViews.setTextViewText(ViewIds.downloadSizeText, text);
    }
    
    private RemoteViews buildRemoteViews(Context context) {
        // Built once; later calls return the existing views unchanged, so the title and timestamp
        // come from the first call.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(),
                    LayoutIds.downloadNotification);

            remoteViews
                    .setTextViewText(
                            ViewIds.downloadTitle,
                            context.getString(LabelStringIds.downloadingTitle,
                                    (appName == null ? "" : appName)));
            remoteViews.setViewVisibility(ViewIds.downloadSizeText,
                    View.GONE);

            remoteViews.setProgressBar(ViewIds.downloadProgress, 100, 0,
                    false);

            // The timestamp is captured once, when the views are first built, and later progress
            // updates do not refresh it.
            long now = System.currentTimeMillis();
            Date date = new Date(now);
            String textTime;
            if (DateUtils.isToday(now)) {
                textTime = DateFormat.getTimeFormat(context).format(date);
            } else {
                textTime = DateFormat.getDateFormat(context).format(date);
            }
            remoteViews.setTextViewText(ViewIds.downloadTime,
                    textTime);
        }
        return remoteViews;
    }
    
    final void buildNotification() {
        // Only the first call builds the intent, pending intent and base notification; later calls
        // keep them, which is why ProgressHandler edits notifyIntent and contentIntent directly
        // for the finished state.
        if (notifyIntent == null) {
            notifyIntent = new Intent(
                    "android.intent.nd.sns.commplatform.versionupdate.notify");
            notifyIntent.putExtra("nd2snsNotifyId", notifyId);
            notifyIntent.putExtra("nd2snsSessionid", sessionId);
            notifyIntent.putExtra("nd2downfinishFlag", false);
            notifyIntent.putExtra("nd2startId", startId);

            // notifyId is the request code, which keeps each download's pending intent separate;
            // FLAG_UPDATE_CURRENT lets later extras replace earlier ones.
            notification.contentIntent = PendingIntent.getBroadcast(context,
                    notifyId, notifyIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // The notification shares this RemoteViews object, so edits made to remoteViews show
            // up whenever the notification is posted again.
            notification.contentView = remoteViews;
            notification.icon = android.R.drawable.stat_sys_download;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
    }
    
    private int startDownload(){
           
        sessionId = HttpManager.getInstance().startGet(url, sdCardPath,downloader , context);
        // Queues a 0 percent update right after the request starts, so the notification appears
        // before any progress event.
        this.sendProgress(1, 0);
        return sessionId;
    }
    private Handler createHandler(){
        
        // The main looper keeps notification updates on the UI thread, whichever thread the
        // download listeners are called on.
        handler = new ProgressHandler(this, Looper.getMainLooper());
        return handler;
    }
    
    
   
    
    final void cancelDownload() {
        try {
            // Binds the session to this task's own downloader, unlike AppDownloadTask, which binds
            // null; exceptions are only printed.
            HttpManager.getInstance().bindHandler(
                    this.sessionId, downloader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    
    public int start(String url, String sdCardPath, String appName, 
            int size, int notifyId, int startId, Service service){
        int result = 0;
        // A null URL returns -1 before any field is set or any notification touched; otherwise the
        // result is the session id.
        if(url == null){
            return -1;
        }else{
            this.url = url;
            this.sdCardPath = sdCardPath;
            this.appName = appName;
            this.totalSize = size;
            // The application context is the one used later for notifications, pending intents and
            // string lookups.
            this.context = service.getApplicationContext();
            this.notifyId = notifyId ;
            this.startId = startId;
            Log.d("ND2VersionUpdateAct's serviceId", String.valueOf(this.startId));
            this.service = service;
            notificationManager = (NotificationManager) context
                    .getSystemService(Service.NOTIFICATION_SERVICE);
            //before add to this, clean the previous notification with the same id that had been down here.
            notificationManager.cancel(notifyId);
            
            // Order matters: remote views exist before any progress message, and the handler
            // exists before listeners or startGet can call sendProgress.
            this.buildRemoteViews(context);
            this.createHandler();
            this.initListeners();
            Log.d(logTag, "begins request data!"); 
            result = this.startDownload();
            
            
            
        }
        return result;
    }
    
    
    
}
