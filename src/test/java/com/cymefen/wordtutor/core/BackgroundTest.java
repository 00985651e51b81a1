/*
 * Each test starts StubServer, resets AppHandlers and sets up a first screen through
 * HomeTest.startFirstScreen(false), so only the catalogue fetched from the server exists and no
 * bundled course database is copied. WTServer is built with Robolectric's
 * buildService(...).create(), which runs its onCreate on the test thread. Assertions made right
 * after create() therefore need that work to have finished inside it. tearDown deletes
 * wt_server.db so the next test fetches the catalogue again.
 */
package com.cymefen.wordtutor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.PathConstants;
import com.cymefen.wordtutor.util.PaymentStore;
import com.cymefen.wordtutor.util.UpdateManager;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppHandlers;
import stubserver.StubServer;

// Background jobs: WTServer brings the server's purchase records back at start and resets the offline
// trial clock when the network comes back; the exit broadcast closes every open screen.
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

	private Context app;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		AppHandlers.reset();
		app = RuntimeEnvironment.getApplication();
		// false skips copying the bundled course database; these tests need only the catalogue
		// that checkAndUpdateData fetches.
		HomeTest.startFirstScreen(false);
	}

	@After
	public void tearDown() {
		// Removing the server database keeps one test's fetched catalogue and restored records out
		// of the next test.
		new File(PathConstants.APP_DIR, "wt_server.db").delete();
	}

	@Test
	public void serverPurchaseRecordsComeBackAtStart() {
		PaymentStore.uploadPayRecord(app, "100002", "SCORE_PAY");
		// Clearing the local pay_check preferences after the upload makes the item read as unpaid.
		// The paid state asserted after create() can then only come from the server's records, not
		// from a leftover local flag.
		app.getSharedPreferences("pay_check", 0).edit().clear().commit();
		assertFalse(PaymentStore.isItemPaid(app, "100002", 1));

		Robolectric.buildService(WTServer.class).create();
		assertTrue(PaymentStore.isItemPaid(app, "100002", 1));
	}

	@Test
	public void networkChangeResetsTrialClock() {
		Robolectric.buildService(WTServer.class).create();
		// A non-zero value, 120000, makes the reset to 0 observable.
		AppState.setTimestamp(120000L);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// sendBroadcast only queues delivery on the main looper; idle() runs the receiver before
		// the assertion.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(0L, AppState.getTimestamp());
	}

	@Test
	public void exitBroadcastClosesOpenScreens() {
		WTHelpActivity help = Robolectric.buildActivity(WTHelpActivity.class).setup().get();
		WTDisclaimerActivity top = Robolectric.buildActivity(WTDisclaimerActivity.class).setup().get();
		UpdateManager.showDataCorruptedDialog(top);
		// The help screen is never touched directly, so its finishing shows that the dialog
		// button's broadcast reached a screen other than the one showing the dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.choice_dialog_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(help.isFinishing());
	}
}
