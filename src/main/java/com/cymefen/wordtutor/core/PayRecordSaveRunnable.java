/*
 * Records a completed purchase and reports it once to the server. It stores the device id, the
 * login uin, the success marker and the serial in the pay preferences. It then syncs config files,
 * disables AppState and posts message 1. After that it may upload the serial, and it ends with
 * message 3.
 */
package com.cymefen.wordtutor.core;

import com.cymefen.wordtutor.network.ScoreClient;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.LocalDataManager;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PaymentStore;
import com.cymefen.wordtutor.util.UpdateManager;
import com.nd.commplatform.NdCommplatform;

final class PayRecordSaveRunnable implements Runnable {
    final WTPayAndEnterActivity activity;

    @Override
    public final void run() {
        if (!activity.checkId.equals("chuad") && activity.selectedProduct != null)
            UpdateManager.insertTestClass(activity.selectedProduct);
        String encryptedDeviceId = LocalDataManager.encryptDes(PayUtils.getDeviceId(activity.activity));
        // "PHONEMSID" holds the encrypted device id and "USER_UNIT" holds the SDK login uin. Each
        // is written with its own commit.
        activity.payPrefs.edit().putString("PHONEMSID", encryptedDeviceId).commit();
        activity.payPrefs.edit().putString("USER_UNIT", NdCommplatform.getInstance().getLoginUin()).commit();
        activity.payPrefs.edit().putString("pay_success".concat(activity.checkId), LocalDataManager.encryptDes(new StringBuilder(String.valueOf(PayUtils.getDeviceId(activity.activity))) + activity.checkId)).commit();
        String encryptedSerial = LocalDataManager.encryptDes(activity.serialNumber);
        activity.payPrefs.edit().putString("pay_sea".concat(activity.checkId), encryptedSerial).commit();
        LocalDataManager.syncConfigFiles();
        // Unlike the failure paths in the pay-check callbacks, which pass true, a stored purchase
        // sets AppState's enabled flag to false.
        AppState.setEnabled(false);
        activity.handler.sendEmptyMessage(1);
        // The && chain short-circuits. Nothing runs once the "pay_sea_upserver" flag for this
        // checkId is set. The update runs only when queryJudgeData returns -1. The flag is stored
        // only when updateData returns true, so a failed upload is tried again the next time this
        // runs.
        if (!activity.payPrefs.getBoolean("pay_sea_upserver".concat(activity.checkId), false) && ScoreClient.queryJudgeData(PayUtils.getDeviceId(activity.activity), PaymentStore.buildOrderId(PayUtils.getDeviceId(activity.activity), activity.checkId)) == -1 && ScoreClient.updateData(PayUtils.getDeviceId(activity.activity), activity.serialNumber, activity.activity))
            activity.payPrefs.edit().putBoolean("pay_sea_upserver".concat(activity.checkId), true).commit();
        // Posted whatever the upload outcome, so the progress dialog is dismissed after both
        // paths.
        activity.handler.sendEmptyMessage(3);
    }

    PayRecordSaveRunnable(WTPayAndEnterActivity owner) {
        super();
        activity = owner;
    }
}
