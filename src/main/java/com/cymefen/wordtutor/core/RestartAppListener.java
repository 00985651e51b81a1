/*
 * Closes its dialog and then shuts the app down in a way that depends on the platform level. At
 * SDK 7 or lower it restarts the package through ActivityManager; above that it stops the WTServer
 * service and finishes the host activity.
 */
package com.cymefen.wordtutor.core;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

final class RestartAppListener implements View.OnClickListener {
    private final Dialog dialog;
    final WTHomeActivity home;
    
    RestartAppListener(WTHomeActivity paramCWTHomeActivity, Dialog paramDialog) {
        this.home = paramCWTHomeActivity;
        this.dialog = paramDialog;
    }
    
    @Override
    public final void onClick(View paramView) {
        this.dialog.dismiss();
        Log.e("pid", "" + android.os.Process.myPid());
        // Build.VERSION.SDK holds the API level as a string, so it is parsed before the
        // comparison.
        if (Integer.parseInt(Build.VERSION.SDK) <= 7) {
            ((ActivityManager)this.home.getSystemService("activity")).restartPackage(this.home.getPackageName());
        }
        else {
            Log.e("ver >7", "yes");
            Intent localIntent = new Intent(this.home.hostActivity, WTServer.class);
            this.home.hostActivity.stopService(localIntent);
            this.home.hostActivity.finish();
        }
    }
}
