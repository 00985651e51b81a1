/*
 * Starts pay-log checks on a new thread and records gfan purchases. The start methods store the
 * activity and a key in package-visible static fields that CheckTask reads on its thread before
 * posting message 3, 4 or 5 to the handler, so these fields must be set before startCheckThread
 * runs.
 */
package com.cymefen.wordtutor.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.model.WordItem;

public final class ServerCheck {

    static Activity activity = null;

    static String currentKey = null;

    public static void startCheckForCourse(Activity activity,
            DownloadItem course, Handler handler) {
        ServerCheck.activity = activity;
        currentKey = course.getCourseId();
        startCheckThread(handler);
    }

    public static void startCheckForItem(Activity activity, WordItem item,
                                            Handler handler) {
        ServerCheck.activity = activity;
        currentKey = item.getTestId();
        startCheckThread(handler);
    }

    /** Records a gfan purchase under the last six characters of the id. */
    public static void syncPayStatusTail(Context context, String testId) {
        int length = testId.length();
        if (length <= 4) {
            return;
        }
        // Only the last six characters are used, e.g. "course1234" gives "se1234", which is both
        // uploaded and saved as paid.
        String dindan = testId.substring(length - 6, length);
        PaymentStore.uploadPayRecord(context, dindan, "GFAN_ALL");
        PaymentStore.savePayRecord(context, dindan, true, "GFAN_ALL");
    }

    /**
     * Same steps as syncPayStatusTail, but with the id unchanged.
     */
    public static void refreshPayStatus(Context context, String dindan) {
        PaymentStore.uploadPayRecord(context, dindan, "GFAN_ALL");
        PaymentStore.savePayRecord(context, dindan, true, "GFAN_ALL");
    }

    private static void startCheckThread(Handler handler) {
        CheckTask task = new CheckTask(handler);
        new Thread(task).start();
    }
}
