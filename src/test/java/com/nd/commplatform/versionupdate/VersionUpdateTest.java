/*
 * Runs the whole optional-update path against the local server. setUp starts and resets the
 * server, marks external storage as mounted and initialises NdCommplatform with an app id and key.
 * The test then makes the server offer a newer version and waits for the prompt dialog. After
 * confirming it, the test checks the recorded service-start Intent and runs the service by hand
 * through Robolectric. Finally it waits for the finished-download notification and fires its
 * content intent to get the install Intent. Robolectric only records started services and
 * activities, so each step is read back from the Application's shadow and replayed.
 */
package com.nd.commplatform.versionupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdAppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.PlatformHandlers;
import stubserver.StubServer;

// ndAppVersionUpdate asks the platform for a newer version (act 15) and offers it; confirming
// starts ND2VersionUpdateService, whose download shows a notification that installs the file.
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

	/**
	 * This is the download path the local server maps to word_tutor.apk in its courses folder.
	 * That is the same file whose length is compared with the size extra.
	 */
	private static final String APK_URL = "http://server.example:7500/app/index.php/app/download/word_tutor.apk";

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Starts at 1, so the later assertion of 0 proves the callback actually ran.
	 */
	private int code = 1;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		PlatformHandlers.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(context);
		appInfo.setAppId(108801);
		appInfo.setAppKey("YOUR_APP_KEY");
		NdCommplatform.getInstance().initial(0, appInfo);
	}

	/**
	 * Allows up to 500 rounds; each sleeps 10 ms and advances the main Looper's clock by 20 ms, so
	 * delayed posts run too. Unlike PlatformRequestTest's wait, the final assertTrue fails the
	 * test if the condition is still false after about 5 s of real time.
	 */
	private void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(done.call());
	}

	@Test
	public void optionalUpdateDownloadsAndInstalls() throws Exception {
		PlatformHandlers.setAppVersion(context.getPackageName(), "9", APK_URL, 1);
		NdCommplatform.getInstance().ndAppVersionUpdate(context, new NdCallbackListener() {
			public void callback(int status, Object data) {
				code = status;
			}
		});
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the button click posted before checking that the listener received 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, code);

		Intent start = shadowOf((Application) context).getNextStartedService();
		assertEquals(ND2VersionUpdateService.class.getName(), start.getComponent().getClassName());
		assertEquals("WordTutor", start.getStringExtra("name"));
		// The size extra must equal the length of the APK on disk under the working directory,
		// which is the file the server sends.
		assertEquals(new File("stubs/server/courses/word_tutor.apk").length(), start.getIntExtra("size", 0));
		// create and startCommand(0, 1) run onCreate and onStartCommand, with flags 0 and start id
		// 1.
		Robolectric.buildService(ND2VersionUpdateService.class, start).create().startCommand(0, 1);
		// The notifyId extra names the notification the service keeps updating during the
		// download.
		final int notifyId = start.getIntExtra("notifyId", 0);
		final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		await(new Callable<Boolean>() {
			public Boolean call() {
				Notification n = shadowOf(manager).getNotification(notifyId);
				// Only the stat_sys_download_done icon ends the wait; a notification with any
				// other icon under that id keeps polling.
				return n != null && n.icon == android.R.drawable.stat_sys_download_done;
			}
		});

		// Sending the content PendingIntent starts its activity, which Robolectric records instead
		// of launching. getNextStartedActivity then reads it back.
		shadowOf(manager).getNotification(notifyId).contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf((Application) context).getNextStartedActivity();
		assertNotNull(install);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install Intent must point at a non-empty file, which shows the download was actually
		// written.
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}
}
