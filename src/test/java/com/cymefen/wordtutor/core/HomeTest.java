/*
 * setUp starts the server, resets AppHandlers, prepares the device and catalogue with
 * startFirstScreen(true), then opens home and waits for its list adapter. chooseOption and buy
 * script the dialog clicks shared by the purchase tests. Outcomes are steered from outside:
 * PayRequest.setResult sets the plug-in's answer, PaymentsActivity.setPaid sets the SDK's, and
 * AppHandlers.setVellazoPaid marks an order paid on the server. tearDown resets the first two and
 * deletes both databases. The other test classes call startFirstScreen for their own setup.
 */
package com.cymefen.wordtutor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.appmanager.pay.PayRequest;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.PathConstants;
import com.cymefen.wordtutor.util.PaymentStore;
import com.cymefen.wordtutor.util.UpdateManager;
import com.vellazo.sdk.payment.PaymentsActivity;

import java.io.File;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppHandlers;
import stubserver.StubServer;

// Home: the course list, the locked course's option dialog (buy through the appmanager plug-in,
// verify through the vellazo pay log) and the exit dialog.
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * verifiedPaymentUnlocksCourse builds the order id from this same device id, so the value set
	 * on the telephony shadow and the one used there must match.
	 */
	static final String DEVICE = "867530900000001";

	private WTHomeActivity home;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		AppHandlers.reset();
		startFirstScreen(true);
		home = Robolectric.buildActivity(WTHomeActivity.class).setup().get();
		StartupTest.waitFor(() -> list().getAdapter() != null);
	}

	/**
	 * Sets the device, opens a first screen and fetches the catalogue from the stand-in, as Splash
	 * does; with bundled, the bundled course database is copied out first.
	 */
	static Activity startFirstScreen(boolean bundled) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Setting the id on the TelephonyManager shadow gives app code a fixed device id in every
		// test.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE);
		Activity first = Robolectric.buildActivity(Activity.class).setup().get();
		// A bare Activity takes the place of the screen that AppState would otherwise hold at
		// start.
		AppState.setActivity(first);
		if (bundled) {
			InputStream in = app.getAssets().open("wordtest_new.db");
			// writeFile takes a name and an extension; the file ends up as wordtest_new.db under
			// APP_DIR, which is why tearDown methods delete it by that name.
			ApkFileLocator.writeFile("wordtest_new", "db", in);
			in.close();
		}
		// Asserting here makes a failed catalogue fetch fail setup at once rather than in a later,
		// less clear check.
		assertTrue(UpdateManager.checkAndUpdateData(first));
		return first;
	}

	@After
	public void tearDown() {
		PayRequest.setResult(null);
		PaymentsActivity.setPaid(false);
		new File(PathConstants.APP_DIR, "wordtest_new.db").delete();
		new File(PathConstants.APP_DIR, "wt_server.db").delete();
	}

	private ListView list() {
		return (ListView) home.findViewById(R.id.home_list);
	}

	private boolean pricedCourseUnlocked() {
		// Index 1 of the server test list is the priced course 100002.
		return ((WordItem) DatabaseQueries.loadServerTests(home, 1).get(1)).isUnlocked();
	}

	/** Taps the priced course (not downloaded, locked), picks an option and confirms. */
	private void chooseOption(int radio) {
		// Position 1 with a null view clicks the priced row as if the user tapped it.
		list().performItemClick(null, 1, 1);
		Dialog options = ShadowDialog.getLatestDialog();
		// Checking for the buy option makes sure the latest dialog is the option dialog and not
		// some other one.
		assertNotNull(options.findViewById(R.id.pay_way_buy));
		((RadioButton) options.findViewById(radio)).setChecked(true);
		options.findViewById(R.id.pay_way_ok).performClick();
	}

	private void buy() throws Exception {
		chooseOption(R.id.pay_way_buy);
		ShadowDialog.getLatestDialog().findViewById(R.id.queding_btn).performClick();
		// ProgressDialog is a subclass of AlertDialog, so the wait ends once a later alert, the
		// result, has replaced the progress dialog.
		StartupTest.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
	}

	@Test
	public void listsTheCatalogue() {
		assertEquals(2, list().getAdapter().getCount());
		assertFalse(pricedCourseUnlocked());
	}

	@Test
	public void refusedPurchaseLeavesCourseLocked() throws Exception {
		buy();

		assertEquals("操作已经取消。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The order looked up by home.orderId was still recorded on the server with a total_price
		// of 3 even though the purchase was refused.
		assertEquals("3", AppHandlers.getOrder(home.orderId).get("total_price"));
		assertFalse(home.paymentDialog.isShowing());
		assertFalse(pricedCourseUnlocked());
	}

	@Test
	public void paidPurchaseUnlocksCourseAndOpensDownloads() throws Exception {
		// A success result from the plug-in drives the paid path through to the unlock.
		PayRequest.setResult("resultStatus={9000};memo={支付成功};result={}");
		buy();

		assertTrue(pricedCourseUnlocked());
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(WTDownManagerActivity.class.getName(), next.getComponent().getClassName());
		// The download screen is opened for the course just bought, passed as the test_id extra.
		assertEquals("100002", next.getStringExtra("test_id"));
	}

	@Test
	public void unpaidVerifyStartsPaySdkAndCancelLeavesCourseLocked() throws Exception {
		chooseOption(R.id.pay_way_verify);
		final Intent[] pay = new Intent[1];
		// startActivityForResult records the intent in both Robolectric queues. The first call
		// checks that a for-result start happened, and the second takes the intent, handed out of
		// the lambda through the one-element array.
		StartupTest.waitFor(() -> (pay[0] = shadowOf(home).getNextStartedActivityForResult() == null ? null
				: shadowOf(home).getNextStartedActivity()) != null);
		assertEquals(PaymentsActivity.class.getName(), pay[0].getComponent().getClassName());
		// The topay flag for the course is stored before the SDK screen opens.
		assertTrue(home.getSharedPreferences("pay_check", 0).getBoolean("topay100002", false));

		PaymentsActivity sdk = Robolectric.buildActivity(PaymentsActivity.class, pay[0]).setup().get();
		// The SDK screen is built from the same intent; with setPaid false it ends as cancelled,
		// and receiveResult hands that result to home.
		shadowOf(home).receiveResult(pay[0], shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).getResultCode());
		assertFalse(pricedCourseUnlocked());
	}

	@Test
	public void verifiedPaymentUnlocksCourse() throws Exception {
		// Marking the order paid on the server first makes the verify option find it, so no SDK
		// screen is started.
		AppHandlers.setVellazoPaid(PaymentStore.buildOrderId(DEVICE, "100002"));
		chooseOption(R.id.pay_way_verify);
		StartupTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("您已经购买，不在需要购买了！", ShadowToast.getTextOfLatestToast());
		// Null shows the progress dialog was not only dismissed but also cleared.
		assertNull(home.progressDialog);
		assertTrue(pricedCourseUnlocked());
	}

	@Test
	public void buyingOfflineSaysSoAndClosesTheProgress() {
		StartupTest.goOffline();
		chooseOption(R.id.pay_way_buy);
		// Offline, the toast appears during the click itself, so no wait is needed.
		ShadowDialog.getLatestDialog().findViewById(R.id.queding_btn).performClick();

		assertEquals("哟西~~~没有网络也！", ShadowToast.getTextOfLatestToast());
		assertNull(home.progressDialog);
	}

	@Test
	public void backAsksBeforeExit() {
		// Back only shows the exit question; home finishes after the confirm button is clicked.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertEquals("确认要退出程序吗？", StartupTest.text(exit, R.id.customer_tishi));
		exit.findViewById(R.id.queding_btn).performClick();

		assertTrue(home.isFinishing());
	}
}
