/*
 * Runs one file download through the shared HttpManager and relays its events to two optional
 * callbacks. start stores the request details and wires a fresh DownloadHandler to five listener
 * objects that filter events by this task's session id. It then starts the GET and returns the
 * session id. Progress events go to the DownloadCallback. Connect and error failures report code
 * -2 to the NdCallbackListener. Completion binds a null handler to the session, then reports code
 * 0 with HttpManager's message for the session.
 */
package com.nd.commplatform.versionupdate;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.common.DownloadCallback;
import com.nd.commplatform.NdCallbackListener;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

public class AppDownloadTask  {

    /**
     * Session id returned by startGet; every listener compares event ids against it to ignore
     * other downloads.
     */
    int sessionId;
    NdCallbackListener listener ;
    
    private final String logTag = "ND2DownApp";
    private final short errorCode = -2099 ;
    
    private String url = null;
    private String filePath = null;
    private DownloadHandler  downloader ;
    private Context context;
    DownloadCallback callback ;
    int taskId = -1;
    
    
    private void initListeners(){
        //Set listeners of the download object.
        downloader = new DownloadHandler ();
        downloader.setCompleteListener(new DownloadCompleteListener(this));
        downloader.setBuildConnectListener(new DownloadConnectListener(this));
        downloader.setErrorListener(new DownloadErrorListener(this));
        // The byte-progress slot takes DownloadProgressListener and the progress slot takes
        // DownloadByteProgressListener, matching the interface each class implements.
        downloader.setByteProgressListener(new DownloadProgressListener(this));
        downloader.setProgressListener(new DownloadByteProgressListener(this));
        
       
        
    }
    
    
    
    final void onDownloadComplete(int connectionFlag){
        // The session is rebound to null before the success code is reported.
        this.cancelDownload();
        if(listener != null){
            listener.callback(0, HttpManager.getInstance().getMessage(this.sessionId));
        }
    }
    
   
    
    private int startDownload(){
        new ResponseBuffer ();
        sessionId = HttpManager.getInstance().startGet(url, this.filePath,
                this.downloader, this.context);
        return sessionId;
    }

    /**
     * Binds a null handler to this task's session; any exception is only printed, so the call
     * never throws.
     */
    private void cancelDownload() {
        try {
            HttpManager.getInstance().bindHandler(
                    this.sessionId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    
    public int start(int taskId, String url, String filePath, Context context,
            NdCallbackListener callbackListener, DownloadCallback downloadCallback){
        this.taskId = taskId;
        this.url = url;
        this.filePath = filePath;
        this.context = context;
        this.listener = callbackListener;
        this.callback = downloadCallback;
        // Listeners are attached before startGet receives the downloader, so the handler is fully
        // wired when the request begins.
        this.initListeners();
        Log.d(logTag, "begin request data!");
        return this.startDownload();
    }
    
   
    
    
}
