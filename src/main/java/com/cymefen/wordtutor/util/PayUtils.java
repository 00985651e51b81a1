package com.cymefen.wordtutor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.cymefen.wordtutor.model.WordItem;

/**
 * PayUtils — generic helpers for the payment subsystem. Includes
 * network probing, device-identifier extraction and the local "is
 * this part already paid?" check.
 */
public final class PayUtils {

    /** Key suffix of the all-units purchase record. */
    private static final String LEGACY_BUNDLE_KEY = "chuad";

    /** Default value marking a missing or unpaid record. */
    private static final String NOT_PAID_SENTINEL = "JIE_MAI";

    /**
     * Returns true when at least one active network connection is
     * found on the device.
     */
    public final static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getApplicationContext().getSystemService(
                            Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns true if the supplied part is paid for on this device,
     * either through the all-units record, the per-item record, or
     * the fallback checks in {@link #checkPaidOrRecord}.
     */
    public static boolean checkPaid(Context context, WordItem item) {
        boolean paidUnit = false;
        SharedPreferences prefs = context.getSharedPreferences(
                "pay_check", Context.MODE_PRIVATE);
        String deviceId = getDeviceId(context);
        String serverRecord = prefs.getString("pay_successchuad",
                NOT_PAID_SENTINEL);
        if (serverRecord.equals(NOT_PAID_SENTINEL)) {
            String step = item.getTestId();
            String payRecord = prefs.getString("pay_success" + step,
                    NOT_PAID_SENTINEL);
            if (payRecord != null) {
                if (!payRecord.equals(NOT_PAID_SENTINEL)) {
                    String decrypted = LocalDataManager.decryptDes(payRecord);
                    if ((deviceId + step).equals(decrypted)) {
                        return true;
                    }
                }
            }
            paidUnit = checkPaidOrRecord(context, item, prefs, deviceId);
        } else {
            String decode = LocalDataManager.decryptDes(serverRecord);
            if ((deviceId + LEGACY_BUNDLE_KEY).equals(decode)) {
                return true;
            } else {
                String step = item.getTestId();
                String payRecord = prefs.getString("pay_success" + step,
                        NOT_PAID_SENTINEL);
                if (payRecord != null) {
                    if (!payRecord.equals(NOT_PAID_SENTINEL)) {
                        String decrypted = LocalDataManager.decryptDes(payRecord);
                        if ((deviceId + step).equals(decrypted)) {
                            return true;
                        }
                    }
                }
                paidUnit = checkPaidOrRecord(context, item, prefs, deviceId);
            }
        }
        return paidUnit;
    }

    /**
     * Fallback resolver invoked by {@link #checkPaid}: checks the
     * score and gfan records of the item, then the per-item record,
     * and finally the all-units purchase.
     */
    private static boolean checkPaidOrRecord(Context context, WordItem item,
                                             SharedPreferences prefs, String deviceId) {
        boolean result = PaymentStore.isItemPaid(context, item.getTestId(), 1);
        if (!result) {
            String step = item.getTestId();
            String payRecord = prefs.getString("pay_success" + step,
                    NOT_PAID_SENTINEL);
            if ((payRecord != null && !payRecord.equals(NOT_PAID_SENTINEL))) {
                String decrypted = LocalDataManager.decryptDes(payRecord);
                if ((deviceId + item.getTestId()).equals(decrypted)) {
                    result = true;
                } else {
                    item.getName();
                    result = checkLegacyPayment(context);
                }
            } else {
                item.getName();
                result = checkLegacyPayment(context);
            }
        }
        return result;
    }

    /**
     * Returns the best available device identifier for the purposes
     * of payment matching. Prefers the IMEI, falls back to Wi-Fi MAC.
     */
    public static String getDeviceId(Context context) {
        String DeviceId = null;
        TelephonyManager phoneMgr = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (phoneMgr.getDeviceId() != null) {
            DeviceId = phoneMgr.getDeviceId();
        } else {
            WifiManager wifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    DeviceId = info.getMacAddress();
                }
            }
            if (DeviceId == null) {
                DeviceId = null;
            }
        }
        return DeviceId;
    }

    /**
     * Checks whether the all-units purchase is recorded for this device,
     * asking the server when no local record exists.
     */
    private static boolean checkLegacyPayment(Context context) {
        return PaymentStore.isItemPaid(context, "chuad", 0);
    }
}
