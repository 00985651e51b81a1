/*
 * setUp starts the server, resets AppHandlers and prepares the first screen without the bundled
 * database, so the course data comes only from the server's catalogue. Each test builds a single
 * screen on its own: the menu with no extras, the pay list, and the pay screen with a check_id
 * extra. tearDown deletes the server database.
 */
package com.cymefen.wordtutor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.util.PathConstants;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppHandlers;
import stubserver.StubServer;

// Platform menu: its buttons answer (not signed in: back out; log out: home); the pay list shows the
// priced courses and opens the pay screen for one; paying offline shows the network error.
@RunWith(RobolectricTestRunner.class)
public class PlatformMenuTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		AppHandlers.reset();
		HomeTest.startFirstScreen(false);
	}

	@After
	public void tearDown() {
		new File(PathConstants.APP_DIR, "wt_server.db").delete();
	}

	@Test
	public void menuButtonsAnswerWhenSignedOut() {
		WTPayLoginActivity menu = Robolectric.buildActivity(WTPayLoginActivity.class).setup().get();
		// While signed out, the pay button closes the menu and shows a toast instead of opening a
		// pay screen.
		menu.findViewById(R.id.pay_btn).performClick();
		assertTrue(menu.isFinishing());
		assertEquals("没有登陆", ShadowToast.getTextOfLatestToast());

		// The subscription button opens home even while signed out.
		menu.findViewById(R.id.my_dingyue).performClick();
		assertEquals(WTHomeActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void payListOpensThePayScreenForACourse() throws Exception {
		final WTChoicePayActivity payList = Robolectric.buildActivity(WTChoicePayActivity.class).setup().get();
		final ListView list = (ListView) payList.findViewById(R.id.lv_question);
		StartupTest.waitFor(() -> list.getAdapter() != null);
		// Only one of the two catalogue courses is priced, so the pay list has one row.
		assertEquals(1, list.getAdapter().getCount());

		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(payList).getNextStartedActivity();
		assertEquals(WTPayAndEnterActivity.class.getName(), next.getComponent().getClassName());
		// The course id reaches the pay screen as check_id.
		assertEquals("100002", next.getStringExtra("check_id"));
	}

	@Test
	public void payingOfflineShowsNetworkError() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WTPayAndEnterActivity.class).putExtra("check_id", "chuad");
		WTPayAndEnterActivity pay = Robolectric.buildActivity(WTPayAndEnterActivity.class, intent).setup().get();
		// Going offline after the screen is built means only the pay request meets the missing
		// network.
		StartupTest.goOffline();
		pay.findViewById(R.id.paybtn).performClick();
		// The latest dialog may at first be one without a title view, so the wait requires both
		// the dialog and its title.
		StartupTest.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.title) != null);

		assertEquals("哎呀!网络出错啦!", StartupTest.text(ShadowDialog.getLatestDialog(), R.id.title));
	}
}
