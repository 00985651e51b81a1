package com.nd.commplatform.versionupdate;

import android.content.Context;
import android.content.Intent;

import com.nd.commplatform.constants.PlatformConfig;

import java.io.File;

/**
 * Hands a new app version to ND2VersionUpdateService, which downloads it with a notification.
 */
public class AppUpdater {

    /**
     * The apk is saved beside the platform's other files as ROOT/ndcommplatform/download/NAME_VERSION.apk.
     * The notify id follows the url, so starting the same update again replaces the earlier download.
     */
    public static void startUpdate(String url, String appName, String version, int size, Context context) {
        String dir = new File(PlatformConfig.getContactDir()).getParent() + File.separator + "download";
        new File(dir).mkdirs();
        Intent intent = new Intent(context, ND2VersionUpdateService.class);
        intent.putExtra("url", url);
        intent.putExtra("sdCardPath", dir + File.separator + appName + "_" + version + ".apk");
        intent.putExtra("name", appName);
        intent.putExtra("size", size);
        intent.putExtra("notifyId", url == null ? 1 : url.hashCode() | 1);
        context.startService(intent);
    }
}
