/*
 * Drives the Splash activity under Robolectric against the stub server through a first start, an
 * offered newer version, a missing SD card and a missing network. setUp starts the server, resets
 * its handlers and marks external storage as mounted before each test, so a test that needs
 * another state must override it before building Splash. tearDown deletes the files Splash writes
 * into PathConstants.APP_DIR, so the next test again sees a first start. The static helpers
 * waitFor, goOffline and text are also used by StudyTest, and waitFor is how each asynchronous
 * step is awaited.
 */
package com.cymefen.wordtutor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.util.PathConstants;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.AppHandlers;
import stubserver.StubServer;

// Start-up: Splash copies the bundled databases, fetches the catalogue, checks the version and opens
// the disclaimer; a newer version offers the update and downloads the apk; no SD card / no network
// stop with a dialog.
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// Handler settings such as the version set by setVersion are cleared here, so one test's
		// offered version cannot leak into the next.
		AppHandlers.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		// File.delete just returns false for a file that is absent, so this list can name files
		// that only some tests create.
		for (String name : new String[] {"wordtest_new.db", "newword.db", "wt_server.db", "wordtutor.apk"}) {
			new File(PathConstants.APP_DIR, name).delete();
		}
	}

	/**
	 * Polls at most 400 times with 25 ms sleeps, about ten seconds, idling the main looper before
	 * each sleep so that callbacks posted from background threads run. It never fails on timeout:
	 * the final idle drains the last posted work, and the caller's own assertions report a
	 * condition that was never met.
	 */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 400 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void goOffline() {
		// Only the NetworkInfo objects handed out here are marked DISCONNECTED, so this must run
		// before the activity checks connectivity.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : cm.getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void firstStartCopiesDataAndOpensDisclaimer() throws Exception {
		final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		final Intent[] next = new Intent[1];
		// The lambda stores the started intent in the one-element array so the assertion can read
		// it after the wait.
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

		assertEquals(WTDisclaimerActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(new File(PathConstants.APP_DIR, "wordtest_new.db").isFile());
		assertTrue(new File(PathConstants.APP_DIR, "wt_server.db").isFile());
	}

	@Test
	public void newerVersionIsOfferedAndItsApkDownloaded() throws Exception {
		AppHandlers.setVersion(9, "more words");
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		final Dialog[] offer = new Dialog[1];
		waitFor(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				// The update offer is recognised as the shown dialog containing the ok button of
				// the ok/cancel layout; the loop keeps the last such dialog.
				if (d.findViewById(R.id.dialog_ok_cancel_ok) != null) offer[0] = d;
			}
			return offer[0] != null;
		});
		assertTrue(text(offer[0], R.id.dialog_ok_cancel_content).contains("more words"));

		offer[0].findViewById(R.id.dialog_ok_cancel_ok).performClick();
		final SharedPreferences flag = splash.getSharedPreferences("flag", 0);
		// Waits until "load_status" in the "flag" preferences reaches 8, and only then checks that
		// the downloaded apk is the 175 bytes the stub serves.
		waitFor(() -> flag.getInt("load_status", 0) == 8);
		assertEquals(8, flag.getInt("load_status", 0));
		assertEquals(175, new File(PathConstants.APP_DIR, "wordtutor.apk").length());
	}

	@Test
	public void noSdCardShowsDialog() {
		// No wait is needed: this dialog is expected to be shown by the time setup() returns.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Robolectric.buildActivity(Splash.class).setup();

		assertEquals("虾米?没有SD卡?", text(ShadowDialog.getLatestDialog(), R.id.title));
	}

	@Test
	public void firstStartWithoutNetworkShowsDialog() throws Exception {
		goOffline();
		Robolectric.buildActivity(Splash.class).setup();
		waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.global_dialog_topic) != null);

		assertEquals("没有网络", text(ShadowDialog.getLatestDialog(), R.id.global_dialog_topic));
	}
}
