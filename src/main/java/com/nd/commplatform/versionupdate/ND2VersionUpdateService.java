/*
 * Started service that begins one version-update download per start command. onStart reads the
 * URL, target path, app name, size and notification id from the intent, then initialises the
 * platform. It next binds a null handler to any earlier session stored under the same notification
 * id in the static session map. Finally it posts a message to a new VersionUpdateHandler on the
 * main looper, built with those values. A null intent only stops that start id.
 * ND2VersionUpdateNotify shares the map and removes entries when a notification is tapped.
 */
package com.nd.commplatform.versionupdate;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.download.HttpManager;

import java.util.HashMap;

public class ND2VersionUpdateService extends Service{
    
    /**
     * Lock that serialises stopSelfResult calls made through finishStartingService.
     */
    static final Object mStartingServiceSync = new Object();
  //key = notifyId,value=sessionId ,key必须是notifyId
    public static HashMap sessionMap = new HashMap();
    /**
     * Replaced on every start command, so this field holds only the latest request's handler.
     */
    private Handler reqHandler;
    
    private void cancelPreDown(Context context, int notifyId){
        Log.d("cancelPreDown", String.valueOf(notifyId));
        if (sessionMap != null && !sessionMap.isEmpty()) {
            // Values are cast to Integer, so every value in the map must be an Integer session id;
            // zero is treated as no session.
            if (sessionMap.get(notifyId) != null
                    && (Integer) sessionMap.get(notifyId) != 0) {    
                HttpManager.getInstance().bindHandler(
                        (Integer) sessionMap.get(notifyId), null);
                
                
            }
           
        }

        
    }
    
    
    
   
    
    /**
     * stopSelfResult stops the service only when startId is the most recent start id; exceptions
     * are swallowed.
     */
    public static void finishStartingService(Service service, int startId) {
        synchronized (mStartingServiceSync) {
            try {
                service.stopSelfResult(startId);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients cannot bind; the service is driven only through start
        // commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent == null) {
            finishStartingService(this, startId);
            return;
        }

        String url = intent.getStringExtra("url");
        String sdCardPath = intent.getStringExtra("sdCardPath");
        String appName = intent.getStringExtra("name");
        // Size defaults to -1 when absent; VersionUpdateTask.updateProgressText treats a negative
        // total as unknown and shows only the downloaded amount.
        int size = intent.getIntExtra("size", -1);
        int notifyId = intent.getIntExtra("notifyId", -1);
        
        NdAppInfo ndApp1 = new NdAppInfo();
        ndApp1.setCtx(this);
        ndApp1.setAppId(100010);
        ndApp1.setAppKey("YOUR_APP_KEY");
        NdCommplatform.getInstance().initial(0, ndApp1);

        
        // Runs before the new request is posted, so any earlier session stored under this
        // notification id is rebound to no handler first.
        cancelPreDown(this,notifyId);
        runReq(url, sdCardPath, appName, size, notifyId, startId, this);
    }

   
    private void initReq(String url, String sdCardPath,
            String appName, int size, int notifyId, int startId, Context context) {
        reqHandler = new VersionUpdateHandler (this, Looper.getMainLooper(),
                url, sdCardPath, appName, size, notifyId, startId);
    }
    
    
    private void runReq(String url, String sdCardPath,
            String appName, int size, int notifyId, int startId, Context context) {
        initReq(url, sdCardPath,
                appName, size, notifyId, startId, context);
        
        // 向handler 要Message进行操作.
        Message msg = reqHandler.obtainMessage();
        // The message carries no data; its arrival alone triggers the handler's work.
        reqHandler.sendMessage(msg);
    }
    
    
   
}
