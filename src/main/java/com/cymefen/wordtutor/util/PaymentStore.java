/*
 * Keeps per-test payment records in the private pay_check SharedPreferences and reconciles them
 * with the score server through ScoreClient. Each record is a LocalDataManager.encryptDes string
 * stored under a channel prefix plus the test id, and "JIE_MAI" marks a missing or unpaid one; a
 * record counts only when it decrypts to the value expected for this device. savePayRecord writes
 * records, uploadPayRecord and syncPendingRecords send them and set per-test upserver flags, and
 * isItemPaid reads local records first, asks the server when allowed and writes confirmations back
 * through savePayRecord. Device ids come from PayUtils.getDeviceId, partly via
 * AppState.getActivity, so that activity must be set first.
 */
package com.cymefen.wordtutor.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.cymefen.wordtutor.core.WTPayLoginActivity;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.network.ScoreClient;
import com.nd.commplatform.NdCommplatform;

import java.util.List;

/**
 * PaymentStore — client-side bookkeeping of purchases: local pay
 * records, order ids, and their synchronisation with the score server.
 */
public final class PaymentStore {

    /**
     * Reports a completed payment to the score server and marks it as
     * uploaded locally. Returns the server result; -1 means the upload
     * failed.
     */
    public static int uploadPayRecord(Context context, String testId,
                                         String payChannel) {

        // The key shape deviceId + "score" + testId is the same one savePayRecord encrypts and
        // isItemPaid compares, e.g. device "D" and test "7" give "Dscore7".
        String deviceId = PayUtils.getDeviceId(context);
        String paykind = deviceId + "score" + testId;
        int status = ScoreClient.uploadScore(deviceId,
                payChannel.equals("GFAN_ALL")
                        ? buildOrderId(PayUtils.getDeviceId(context), testId) : paykind, context,
                payChannel);
        // Only a result other than -1 sets the channel's upserver flag, which syncPendingRecords
        // reads to skip records already sent; other channels return the status without setting any
        // flag.
        if (status != -1) {

            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "pay_check", Context.MODE_PRIVATE);
            if (payChannel.equals("GFAN_ALL")) {
                sharedPreferences.edit()
                        .putBoolean(
                                "pay_gfan_upserver" + testId,
                                true).commit();
            } else if (payChannel.equals("SCORE_PAY")) {
                sharedPreferences.edit()
                        .putBoolean(
                                "pay_score_upserver" + testId,
                                true).commit();
            }
        }
        return status;
    }

    /**
     * Builds the order id used with the purchase gateway:
     * {@code deviceId + testId}, left-padded to 32 characters with a
     * fixed prefix. Returns null if either part is null.
     */
    public static String buildOrderId(String pingjie, String testId) {
        Log.e("wwww", "wwwwww");
        String dindan = null;
        if (testId == null || pingjie == null) {
            Log.e("wwww", "www  all null");
            return dindan;
        } else {
            String key = pingjie + testId;
            Log.e("wwww", "wwwwww testId"+testId);
            // substring needs 32 minus the key length to lie between 0 and 18, so the key must be
            // 14 to 32 characters; e.g. a 17-character key takes the 15-character prefix
            // "jie_mai_word_tu" and gives 32 characters.
            int count = key.length();
            String prefix = "jie_mai_word_tutor".substring(0, 32 - count);
            dindan = prefix + key;
            Log.e("wwww", "wwwwww dindan"+dindan);
        }
        return dindan;
    }

    /**
     * Starts the platform login if the user is not logged in;
     * otherwise opens the pay login screen.
     */
    public static void requireLogin(Context context) {
        // When not logged in, this only starts the platform login with a LoginCallback; the pay
        // login screen is opened directly only for a logged-in user.
        if (!NdCommplatform.getInstance().isLogined()) {
            Log.e("judLogin wwwww", "no login");
            NdCommplatform.getInstance().ndLogin(context, new LoginCallback(context));
        } else {
            Log.e("judLogin wwwww", "was login");

            context.startActivity(new Intent(context,
                    WTPayLoginActivity.class));
        }
    }

    /**
     * Persists the outcome of a payment to local SharedPreferences as
     * an encrypted record, or marks it unpaid.
     */
    public static void savePayRecord(Context context, String testId,
                                         boolean isPay, String payChannel) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "pay_check", Context.MODE_PRIVATE);
        // The channel decides the key prefix; for any channel other than GFAN_ALL or SCORE_PAY the
        // prefix stays empty and the record is stored under the bare test id.
        String payment = "";
        if (payChannel.equals("GFAN_ALL")) {
            payment = "pay_gfan";
            // A gfan result, paid or not, also sets the topay flag for this test to false.
            sharedPreferences
                    .edit()
                    .putBoolean(
                            "topay" + testId,
                            false).commit();
        } else if (payChannel.equals("SCORE_PAY")) {
            payment = "pay_score";
        }
        if (isPay) {
            String deviceId = PayUtils.getDeviceId(context);
            // The gfan value is built from AppState's activity rather than context, matching how
            // isItemPaid and syncPendingRecords rebuild the order id they compare against.
            String payValue = LocalDataManager.encryptDes(payChannel.equals("GFAN_ALL")
                    ? buildOrderId(PayUtils.getDeviceId(AppState.getActivity()), testId)
                    : payChannel.equals("SCORE_PAY")
                            ? deviceId + "score" + testId : "");
            sharedPreferences
                    .edit()
                    .putString(
                            payment
                                    + testId,
                            payValue)
                    .commit();
        } else {

            // Writing the sentinel makes readers treat the record as absent, which lets isItemPaid
            // ask the server again next time when paid is not 1.
            sharedPreferences
                    .edit()
                    .putString(
                            payment + testId,
                            "JIE_MAI").commit();
        }
    }

    /**
     * Replays locally-stored purchase records to the server for any
     * that were not successfully uploaded earlier. Reads the pay-check
     * SharedPreferences and pushes any records whose {@code upserver}
     * flag is missing or false.
     */
    public static void syncPendingRecords(SharedPreferences preferences,
                                             String deviceId, List list) {
        // Null preferences or list end the sync with nothing uploaded; each list element must be a
        // WordItem.
        if (preferences == null || list == null) {
            return;
        }
        int count = list.size();
        for (int i = 0; i < count; i++) {

            WordItem course = (WordItem) list.get(i);

            String step = course.getTestId();

            // The pay_success, pay_score and pay_gfan records are tried in that order, and the
            // first one that decrypts to this device's expected value is handled and ends the
            // item's turn via continue, so at most one record per item is sent per call.
            String seaPayKey = preferences.getString(
                    "pay_success" + step,
                    "JIE_MAI");
            if (seaPayKey != null && !seaPayKey
                    .equals("JIE_MAI")) {

                String testSea = LocalDataManager.decryptDes(seaPayKey);
                String paysea = deviceId + course.getTestId();
                if (paysea.equals(testSea)) {
                    if (!preferences.getBoolean(
                            "pay_sea_upserver" + step,
                            false)) {
                        String dindan = buildOrderId(deviceId, step);
                        int status = ScoreClient.queryJudgeData(deviceId,
                                dindan);
                        // Status 1 means the server already has the order; -1 leads to updateData,
                        // and any other status leaves the flag unset so a later sync tries again.
                        if (status == 1) {
                            preferences
                                    .edit()
                                    .putBoolean(
                                            "pay_sea_upserver" + step,
                                            true).commit();
                        } else if (status == -1) {
                            boolean queryResult = ScoreClient.updateData(
                                    deviceId, dindan, AppState.getActivity());
                            if (queryResult) {
                                preferences
                                        .edit()
                                        .putBoolean(
                                                "pay_sea_upserver" + step,
                                                true).commit();
                            }
                        }
                    }
                    continue;
                }
            }

            String scorePayKey = preferences.getString(
                    "pay_score" + step,
                    "JIE_MAI");
            if (scorePayKey != null && !scorePayKey
                    .equals("JIE_MAI")) {
                String testScore = LocalDataManager.decryptDes(scorePayKey);
                String payscore = deviceId + "score" + step;
                if (payscore.equals(testScore)) {
                    if (!preferences.getBoolean(
                                    "pay_score_upserver" + step,
                                    false)) {
                        int status = ScoreClient.uploadScore(deviceId,
                                deviceId + "score" + step, AppState.getActivity(),
                                "SCORE_PAY");
                        // Status -1 keeps the upserver flag false so the record is retried on the
                        // next sync.
                        if (status != -1) {
                            preferences
                                    .edit()
                                    .putBoolean(
                                            "pay_score_upserver" + step,
                                            true).commit();
                        }
                    }
                    continue;
                }
            }

            String gfanPayKey = preferences.getString(
                    "pay_gfan" + step,
                    "JIE_MAI");
            if (gfanPayKey != null && !gfanPayKey
                    .equals("JIE_MAI")) {
                String testGfan = LocalDataManager.decryptDes(gfanPayKey);
                String pingjie = PayUtils.getDeviceId(AppState.getActivity());
                String dingdan = buildOrderId(pingjie, course.getTestId());
                // Gfan records are matched against the rebuilt order id rather than device id plus
                // test id.
                if (dingdan.equals(testGfan)) {

                    if (!preferences.getBoolean(
                            "pay_gfan_upserver" + step,
                            false)) {
                        int status = ScoreClient.uploadScore(deviceId, dingdan,
                                AppState.getActivity(),
                                "GFAN_ALL");

                        if (status != -1) {
                            preferences
                                    .edit()
                                    .putBoolean(
                                            "pay_gfan_upserver" + step,
                                            true).commit();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true if the local store (or the server) reports that
     * the supplied part has been paid for by this device, via score or
     * gfan payment. When {@code paid} is 1, channels without a local
     * record are not looked up on the server.
     */
    public static boolean isItemPaid(Context context, String testId,
                                        int paid) {
        String deviceId = PayUtils.getDeviceId(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "pay_check", Context.MODE_PRIVATE);
        String scorePayKey = sharedPreferences.getString(
                "pay_score" + testId,
                "JIE_MAI");
        // A local record that decrypts to the expected value answers true without any server call;
        // a record that is present but does not match falls back to the server.
        if (!scorePayKey.equals("JIE_MAI")) {

            String testSea = LocalDataManager.decryptDes(scorePayKey);
            String paysea = deviceId + "score" + testId;

            if (testSea.equals(paysea)) {
                return true;
            }
            int status = ScoreClient.queryScoreStatus(deviceId,
                    deviceId + "score" + testId);

            // A server confirmation is written back as an encrypted local record, so the next
            // check passes locally.
            if (status == 1) {
                savePayRecord(context, testId, true,
                        "SCORE_PAY");
                return true;
            }
        } else if (paid != 1) {
            int status = ScoreClient.queryScoreStatus(deviceId, deviceId
                    + "score" + testId);

            if (status == 1) {
                savePayRecord(context, testId, true,
                        "SCORE_PAY");
                return true;
            }
            savePayRecord(context, testId, false,
                    "SCORE_PAY");
        }
        String gfanPayKey = sharedPreferences.getString(
                "pay_gfan" + testId,
                "JIE_MAI");
        // The order id is built once and used both for the local comparison and for the server
        // query below.
        String pingjie = PayUtils.getDeviceId(AppState.getActivity());
        String dingdan = buildOrderId(pingjie, testId);

        if (!gfanPayKey.equals("JIE_MAI")) {
            String testGfan = LocalDataManager.decryptDes(gfanPayKey);
            if (testGfan.equals(dingdan)) {
                return true;
            }
            int status = ScoreClient.queryScoreStatus(deviceId, dingdan);

            if (status == 1) {
                savePayRecord(context, testId, true,
                        "GFAN_ALL");
                return true;
            }
        } else if (paid != 1) {
            int status = ScoreClient.queryScoreStatus(deviceId, dingdan);
            if (status == 1) {
                savePayRecord(context, testId, true,
                        "GFAN_ALL");
                return true;
            }
            savePayRecord(context, testId, false,
                    "GFAN_ALL");
        }
        // Reached when neither the score nor the gfan channel confirms payment; e.g. with paid 1
        // and no local records, no server call is made at all.
        return false;
    }
}
