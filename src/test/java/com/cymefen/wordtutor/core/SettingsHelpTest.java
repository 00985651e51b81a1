/*
 * There is no @Before, so each test builds its own screens: the settings test opens help, chooses
 * settings from the options menu, saves, and then starts Splash to see the saved values loaded
 * back into AppState. The help test uses the same menu path for help and then presses back.
 * tearDown removes the three database files that these starts can leave behind.
 */
package com.cymefen.wordtutor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.PathConstants;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.AppHandlers;
import stubserver.StubServer;

// Settings (sound, input mode; read back at the next start) and help from the options menu.
@RunWith(RobolectricTestRunner.class)
public class SettingsHelpTest {

	@After
	public void tearDown() {
		for (String name : new String[] {"wordtest_new.db", "newword.db", "wt_server.db"}) {
			new File(PathConstants.APP_DIR, name).delete();
		}
	}

	@Test
	public void settingsAreSavedAndReadBackAtStart() throws Exception {
		WTHelpActivity screen = Robolectric.buildActivity(WTHelpActivity.class).setup().get();
		// A RoboMenuItem with the item id calls onOptionsItemSelected directly, without inflating
		// the options menu.
		screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
		Dialog settings = ShadowDialog.getLatestDialog();
		((RadioButton) settings.findViewById(R.id.SettingSoundOff)).setChecked(true);
		((RadioButton) settings.findViewById(R.id.InputNo1)).setChecked(true);
		settings.findViewById(R.id.SettingConfirm).performClick();
		SharedPreferences prefs = screen.getSharedPreferences("soundflag", 0);
		assertFalse(prefs.getBoolean("flag", true));
		// InputNo1 is saved as input_flag 2; the default of 1 makes sure the value was written.
		assertEquals(2, prefs.getInt("input_flag", 1));

		AppState.setCheckEnabled(true);
		// AppState is set to the opposite of the saved choices (check on, level 1), so the later
		// values false and 2 can only come from Splash reading the preferences.
		AppState.setLevel(1);
		StubServer.start();
		AppHandlers.reset();
		// Splash is started with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// The settings must be loaded by the time Splash starts its next screen.
		StartupTest.waitFor(() -> shadowOf(splash).getNextStartedActivity() != null);
		assertFalse(AppState.getCheckEnabled());
		assertEquals(2, AppState.getLevel());
	}

	@Test
	public void helpOpensFromMenuAndGoesHome() {
		WTHelpActivity screen = Robolectric.buildActivity(WTHelpActivity.class).setup().get();
		// The help item opens a new help screen even from the help screen.
		screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_help));
		assertEquals(WTHelpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(WTHomeActivity.class.getName(), home.getComponent().getClassName());
		// assertEquals on the flags requires CLEAR_TOP alone, with no other flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
	}
}
