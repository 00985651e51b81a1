/*
 * Receives the end of the SDK pay flow and always asks the SDK whether serialNumber has been paid.
 * When the flow reported code 0 and the check returns true, it stores the purchase first. It then
 * hands the check result to PaySuccessCallback in every case. The progress dialog is dismissed as
 * soon as the check is issued, without waiting for its answer.
 */
package com.cymefen.wordtutor.core;

import android.util.Log;

import com.cymefen.wordtutor.util.LocalDataManager;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.UpdateManager;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;

final class PayProcessListener implements NdMiscCallbackListener.OnPayProcessListener {
    final WTPayAndEnterActivity activity;

    @Override
    public final void finishPayProcess(int resultCode) {
        Log.e("ndUniPay", "  back int :" + resultCode + "   success:  0");
        // Declared final so the anonymous callback can capture it; only result code 0 counts as a
        // finished payment.
        final boolean payFinished = resultCode == 0;
        final PaySuccessCallback successCallback = new PaySuccessCallback(this);
        NdCommplatform.getInstance().ndCheckPaySuccess(activity.serialNumber, activity.activity, new NdCallbackListener() {
            @Override
            public void callback(int code, Object result) {
                // Boolean.TRUE.equals treats null or a non-Boolean result as not paid instead of
                // throwing.
                if (payFinished && Boolean.TRUE.equals(result)) {
                    storePurchase();
                }
                successCallback.callback(code, result);
            }
        });
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Stores two entries keyed by checkId: "pay_success" holds the encrypted device id plus
     * checkId, and "pay_sea" holds the encrypted serial. Unlike PayCheckResultCallback, it does
     * not call syncConfigFiles.
     */
    private void storePurchase() {
        if (!activity.checkId.equals("chuad") && activity.selectedProduct != null) {
            UpdateManager.insertTestClass(activity.selectedProduct);
        }
        String encryptedId = LocalDataManager.encryptDes((new StringBuilder(String.valueOf(PayUtils.getDeviceId(activity.
                activity)))).append(activity.checkId).toString());
        activity.payPrefs.edit().putString((new StringBuilder("pay_success")).append(activity.checkId).toString(), encryptedId).commit();
        String encryptedSerial = LocalDataManager.encryptDes(activity.serialNumber);
        activity.payPrefs.edit().putString((new StringBuilder("pay_sea")).append(activity.checkId).toString(), encryptedSerial).commit();
    }

    PayProcessListener(WTPayAndEnterActivity owner) {
        super();
        activity = owner;
    }
}
