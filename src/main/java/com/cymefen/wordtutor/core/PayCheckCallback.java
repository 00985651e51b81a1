/*
 * Handles the result of a pay-success check. A true result starts the background task. A false
 * result on a serial ending in "04" rewrites the serial to end in "03" and checks again through
 * PayCheckResultCallback. Any other false result re-enables AppState and posts message 2.
 */
package com.cymefen.wordtutor.core;

import android.util.Log;

import com.cymefen.wordtutor.util.AppState;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;

final class PayCheckCallback extends NdCallbackListener {
    final WTPayAndEnterActivity activity;

    @Override
    public final void callback(int code, Object result) {
        // The result must be a Boolean; null or any other type throws here.
        if (((Boolean) result).booleanValue()) {
            WTPayAndEnterActivity.startBackgroundTask(activity);
        } else if (activity.serialNumber.endsWith("04")) {
            Log.e("sever1", (new StringBuilder()).append(activity.serialNumber).toString());
            // Because endsWith passed, lastIndexOf finds that final "04": "A1204" becomes "A12"
            // and then "A1203". A serial like "0404" loses only its last pair.
            int suffixIndex = activity.serialNumber.lastIndexOf("04");
            activity.serialNumber = activity.serialNumber.substring(0, suffixIndex);
            Log.e("sever2", (new StringBuilder()).append(activity.serialNumber).toString());
            activity.serialNumber = (new StringBuilder(String.valueOf(activity.serialNumber))).append("03").toString();
            Log.e("sever3", (new StringBuilder()).append(activity.serialNumber).toString());
            // serialNumber on the activity now holds the "03" form, so later steps that store or
            // upload it use the rewritten serial.
            NdCommplatform.getInstance().ndCheckPaySuccess(activity.serialNumber, activity.activity, new PayCheckResultCallback(this));
        } else {
            AppState.setEnabled(true);
            activity.handler.sendEmptyMessage(2);
        }
    }

    PayCheckCallback(WTPayAndEnterActivity owner) {
        super();
        activity = owner;
    }
}
