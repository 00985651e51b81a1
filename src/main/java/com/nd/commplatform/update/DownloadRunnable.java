/*
 * Runs one UpdateService download on a worker thread for an AccountManager, then tells the owner
 * it is done. The constructor builds the service and attaches an ObserverNotifier, so the results
 * reach the owner's observers. destroy detaches that listener and stops the service, so results
 * arriving after destroy no longer reach the owner.
 */
package com.nd.commplatform.update;

import android.content.Context;
import android.util.Log;

final class DownloadRunnable implements Runnable {
    
    private UpdateService downloader;

    final AccountManager owner;

    public DownloadRunnable(AccountManager owner, Context context, String url) {
        this.owner = owner;
        
        downloader = new UpdateService();
        // Keeps the application context rather than the given one, and drops it after run or
        // destroy.
        this.context = context.getApplicationContext();
        this.url = url;
        
        downloader.setListener(new ObserverNotifier(this));
    }
    
    private Context context;
    
    private String url;

    public void destroy() {
        Log.d("DownloadRunnable", "DownloadRunnable destoried.");
        context = null;
        downloader.setListener(null);
        downloader.stop();
    }

    public UpdateService getDownloader() {
        return downloader;
    }

    @Override
    public void run() {
        // Downloads first, then hands the service the context and drops this reference;
        // owner.onDownloaded runs only after both steps.
        downloader.download(url);
        downloader.setContext(context);
        context = null;
        
        owner.onDownloaded();
    }
}
