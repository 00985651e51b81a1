/*
 * Handles the second pay-success check, made on the "03" serial. On success it records the
 * purchase locally, syncs config files, posts message 1 and starts the background task. On failure
 * it re-enables AppState and posts message 2 so the activity checks again.
 */
package com.cymefen.wordtutor.core;

import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.LocalDataManager;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.UpdateManager;
import com.nd.commplatform.NdCallbackListener;

final class PayCheckResultCallback extends NdCallbackListener {
    final PayCheckCallback payCheck;

    @Override
    public final void callback(int code, Object result) {
        if (((Boolean) result).booleanValue()) {
            // The test class is inserted for every product id except "chuad", and only when a
            // product is selected.
            if (!payCheck.activity.checkId.equals("chuad") && payCheck.activity.selectedProduct != null)
                UpdateManager.insertTestClass(payCheck.activity.selectedProduct);
            LocalDataManager.encryptDes(PayUtils.getDeviceId(payCheck.activity.activity));
            // The key is "pay_success" plus checkId and the value is the encrypted device id
            // followed by checkId: for checkId "7", the key is "pay_success7" and the value is
            // encryptDes(deviceId + "7").
            payCheck.activity.payPrefs.edit().putString((new StringBuilder("pay_success")).append(payCheck.activity.checkId).toString(), LocalDataManager.encryptDes((new StringBuilder(String.valueOf(PayUtils.getDeviceId(payCheck.activity.activity)))).append(payCheck.activity.checkId).toString())).commit();
            LocalDataManager.syncConfigFiles();
            payCheck.activity.handler.sendEmptyMessage(1);
            WTPayAndEnterActivity.startBackgroundTask(payCheck.activity);
        } else {
            AppState.setEnabled(true);
            payCheck.activity.handler.sendEmptyMessage(2);
        }
    }

    PayCheckResultCallback(PayCheckCallback owner) {
        super();
        payCheck = owner;
    }
}
