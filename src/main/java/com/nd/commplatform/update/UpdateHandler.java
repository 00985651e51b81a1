/*
 * Runs AccountManager's update work on the looper passed in, choosing the action by message id.
 * Message 5 is the timer: if the owner needs a logout it is cleared, otherwise onDownloaded runs.
 * Ids 1 to 4 drive the current download runnable's UpdateService and are dropped when no runnable
 * exists. For 1 and 2, msg.obj is Object[]{Context, String}; for 3 it is a String; for 4 it is
 * String[]{first, second}. Any other id does nothing.
 */
package com.nd.commplatform.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class UpdateHandler extends Handler {

    final AccountManager owner;
    
    public UpdateHandler(AccountManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(Message msg) {
        int msgId = msg.what;
        
        if (5 == msgId) {
            if(owner.isLogoutRequired()){
                Log.d("UpdateHandler", "Timer Logout.");
                owner.clear();
            } else {
                owner.onDownloaded();
            }
        } else {
            // The service belongs to the current DownloadRunnable, so ids 1 to 4 need one to
            // exist.
            if(owner.downloadRunnable == null){
                return;
            }
            
            UpdateService s = owner.downloadRunnable.getDownloader();
            
            switch (msgId) {
                case 1:
                {
                    Object[] objs = (Object[]) msg.obj;
                    s.download((String)objs[1], (Context)objs[0]);
                    break;
                }
                case 2:
                {
                    Object[] objs = (Object[]) msg.obj;
                    s.load((String)objs[1], (Context)objs[0]);
                    break;
                }
                case 3:
                {
                    s.loadUrl((String) msg.obj);
                    break;
                }
                case 4:
                {
                    String[] paths = (String[])msg.obj;
                    s.download(paths[0], paths[1]);
                    break;
                }
            }
        }
    }
}
