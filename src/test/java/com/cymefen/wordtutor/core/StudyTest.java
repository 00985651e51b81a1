/*
 * Exercises the study screens on course 100001 after setUp installs it the way the download
 * manager does. It fetches the zip from the stub server, unpacks it into the app folder, sets the
 * finished flag in the "down" preferences, copies in the catalogue and newword.db, and makes the
 * catalogue's first course AppState's current item. Tests open a screen with a "gate" extra and
 * drive it through view ids and letter tiles. They read results from toasts, view text,
 * SharedPreferences and the new-word database. tearDown deletes those files and the unpacked
 * 100001 folder, so tests do not see one another's progress.
 */
package com.cymefen.wordtutor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.network.ServerClient;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.LetterGrid;
import com.cymefen.wordtutor.util.PathConstants;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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

// Study screens on course 100001 as the download manager fetches it from the stand-in server: gate
// choice, pass-through, test, spell and recall, and the offline trial limit on them.
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		AppHandlers.reset();
		Context app = RuntimeEnvironment.getApplication();
		// Uses the same device id as HomeTest.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(HomeTest.DEVICE);
		// AppState is given a plain activity before the course is installed and the catalogue is
		// read.
		AppState.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		File zip = ApkFileLocator.locateFile("100001.zip");
		// REPLACE_EXISTING overwrites a zip left behind by an earlier run instead of failing on
		// it.
		Files.copy(ServerClient.openRangeConnection("download/100001.zip", null).getInputStream(), zip.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		assertTrue(ApkFileLocator.moveToDir(zip, PathConstants.APP_DIR));
		// The same flag CourseDownloadTest sets before it checks DatabaseFiles.isDownloaded.
		app.getSharedPreferences("down", 0).edit().putBoolean("down_up_end100001", true).commit();
		// The catalogue is copied from the stub's course folder rather than fetched, so no update
		// call is needed here.
		Files.copy(new File("stubs/server/courses/wt_server.db").toPath(),
				new File(PathConstants.APP_DIR, "wt_server.db").toPath(), StandardCopyOption.REPLACE_EXISTING);
		InputStream in = app.getAssets().open("newword.db");
		ApkFileLocator.writeFile("newword", "db", in);
		in.close();
		// The catalogue's first course is 100001, as CourseCatalogueTest checks.
		AppState.setCurrentItem((WordItem) DatabaseQueries.loadServerTests(app, 1).get(0));
		// The item list, the trial timestamp and the check flag are reset, because they are shared
		// state that another test may have changed; offlineTrialEndsAfterFiveMinutes depends on
		// the timestamp starting at 0.
		AppState.setItemList(null);
		AppState.setTimestamp(0);
		AppState.setCheckEnabled(true);
	}

	@After
	public void tearDown() throws Exception {
		new File(PathConstants.APP_DIR, "wt_server.db").delete();
		new File(PathConstants.APP_DIR, "newword.db").delete();
		ApkFileLocator.locateFile("100001.zip").delete();
		// Files.walk lists a directory before its contents. Sorting paths in reverse order puts
		// children first, e.g. "100001/mp3/a" before "100001/mp3", so each directory is already
		// empty when it is deleted.
		Files.walk(new File(PathConstants.APP_DIR, "100001").toPath()).sorted((a, b) -> b.compareTo(a))
				.forEach(p -> p.toFile().delete());
	}

	static <T extends Activity> T open(Class<T> screen, String gate) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("gate", gate);
		// The intent carries the gate as a String, which is how the screens read it, e.g. "1".
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Idling the looper after the click lets posted work run before the caller asserts on it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Taps the letter tiles that spell the word. */
	static void type(String word) {
		// For each letter, the inner loop scans the main tiles and clicks those whose tag is that
		// letter. It stops as soon as lowTiles grows. A click that adds nothing, such as on a 'p'
		// tile already used for the first p of "apple", lets the scan go on to the next matching
		// tile. A letter with no usable tile is skipped without failing.
		for (char letter : word.toCharArray()) {
			int typed = LetterGrid.lowTiles.size();
			for (Object tile : LetterGrid.mainTiles) {
				if (((View) tile).getTag().equals(String.valueOf(letter))) ((View) tile).performClick();
				if (LetterGrid.lowTiles.size() > typed) break;
			}
		}
	}

	@Test
	public void choiceOpensOnlyPassedGates() throws Exception {
		WTChoiceActivity choice = Robolectric.buildActivity(WTChoiceActivity.class).setup().get();
		EditText gate = (EditText) choice.findViewById(R.id.InputGateNum);
		// The gate field starts at "1".
		assertEquals("1", gate.getText().toString());

		// Gate 2 is refused with a toast and no screen starts, because gate 1 is not recorded as
		// passed.
		gate.setText("2");
		click(choice, R.id.btn_test);
		assertEquals("前面的关没有通过，步子迈大了，容易扯着蛋!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(choice).getNextStartedActivity());
		// A number larger than an int can hold is refused with a different toast.
		gate.setText("99999999999");
		click(choice, R.id.btn_test);
		assertEquals("矮油，输错啦，再输一次吧!", ShadowToast.getTextOfLatestToast());

		gate.setText("1");
		click(choice, R.id.choice_single);
		Intent next = shadowOf(choice).getNextStartedActivity();
		assertEquals(WTPassThrActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("gate"));
	}

	@Test
	public void passThroughSpellsWordsAndFinishesGate() throws Exception {
		final WTPassThrActivity pass = open(WTPassThrActivity.class, "1");
		// loadingDialog is reset to null when the screen finishes loading its words, and only then
		// can the word views be read.
		StartupTest.waitFor(() -> pass.loadingDialog == null);
		assertEquals("apple", text(pass, R.id.passthr_word));
		assertEquals("[æpl]", text(pass, R.id.passthr_phonetic));
		assertTrue(text(pass, R.id.passthr_similar).startsWith("i eat an apple every day.\n"));

		// The feng button stores 1 as "input_flag" in the "soundflag" preferences.
		click(pass, R.id.bt_passthr_feng);
		assertEquals(1, pass.getSharedPreferences("soundflag", 0).getInt("input_flag", 0));
		// Submitting before any letter is typed counts as a wrong entry.
		click(pass, R.id.bt_passthr_submit);
		assertEquals("输错啦,需要重新输入哟!", ShadowToast.getTextOfLatestToast());
		type("apple");
		click(pass, R.id.bt_passthr_submit);
		assertEquals("book", text(pass, R.id.passthr_word));

		// After this button the new-word database holds word 102.
		click(pass, R.id.bt_passthr_endOrRestart);
		assertTrue(DatabaseFiles.hasNewWord(102));

		click(pass, R.id.bt_passthr_feng);
		// After the second feng tap, three more submits reach the end of the gate and show the
		// completion layout.
		for (int i = 0; i < 3; i++) click(pass, R.id.bt_passthr_submit);
		assertEquals(View.VISIBLE, pass.findViewById(R.id.passthr_complete).getVisibility());
	}

	private static void answer(WTTestActivity test, boolean right) {
		int[] options = {R.id.question_option_a_layout, R.id.question_option_b_layout,
				R.id.question_option_c_layout, R.id.question_option_d_layout};
		// lastResult starts with the right option letter: 'a' gives index 0. A wrong answer takes
		// the next option, wrapping around, so 'd' (3) picks option a (0).
		int correct = test.lastResult.charAt(0) - 'a';
		click(test, options[right ? correct : (correct + 1) % 4]);
		click(test, R.id.question_confirm);
	}

	@Test
	public void perfectTestSavesTheGate() throws Exception {
		WTTestActivity test = open(WTTestActivity.class, "1");
		// Confirming without a choice shows a toast and stays on question 1.
		click(test, R.id.question_confirm);
		assertEquals("矮油，还是选一项才行吧", ShadowToast.getTextOfLatestToast());
		assertEquals("第1题", text(test, R.id.test_detail_no));

		for (int i = 0; i < 4; i++) answer(test, true);
		// The confirm after the fourth answer shows the result. A perfect score stores 1 as
		// "gate_max100001".
		click(test, R.id.question_confirm);
		assertEquals("哦也，终于过关了", text(test, R.id.question_title));
		assertEquals(1, test.getSharedPreferences("gate_record", 0).getInt("gate_max100001", 0));
	}

	@Test
	public void wrongAnswerIsNotCountedAndGateNotSaved() throws Exception {
		WTTestActivity test = open(WTTestActivity.class, "1");
		// With one of four answers wrong, "gate_max100001" stays at its default 0, and the
		// right-hand button restarts pass-through on the same gate.
		answer(test, false);
		for (int i = 0; i < 3; i++) answer(test, true);
		click(test, R.id.question_confirm);
		assertEquals("您答对了4个单词中的3个", text(test, R.id.question_title));
		assertEquals(0, test.getSharedPreferences("gate_record", 0).getInt("gate_max100001", 0));

		assertEquals("返回首页", text(test, R.id.question_leftmost_button));
		assertEquals("重学本关", text(test, R.id.question_rightmost_button));
		click(test, R.id.question_rightmost_button);
		Intent again = shadowOf(test).getNextStartedActivity();
		assertEquals(WTPassThrActivity.class.getName(), again.getComponent().getClassName());
		assertEquals("1", again.getStringExtra("gate"));
	}

	@Test
	public void spellRevealsAfterThreeMissesAndFinishesGate() throws Exception {
		WTSpellActivity spell = open(WTSpellActivity.class, "1");
		// The first two hint presses leave the hint hidden. The third counts as a miss, shows the
		// toast and reveals the word.
		for (int i = 0; i < 2; i++) click(spell, R.id.spell_hint_button);
		assertEquals(View.INVISIBLE, spell.findViewById(R.id.spell_hint_textview).getVisibility());
		click(spell, R.id.spell_hint_button);
		assertEquals("输错啦,需要重新输入哟!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, spell.findViewById(R.id.spell_hint_textview).getVisibility());
		assertEquals("apple", text(spell, R.id.spell_hint_textview));

		type("apple");
		// After "apple" is typed, the hint button moves on. The collect button then adds word 102
		// to the new-word book.
		click(spell, R.id.spell_hint_button);
		click(spell, R.id.spell_collect_button);
		assertTrue(DatabaseFiles.hasNewWord(102));

		for (int i = 0; i < 3; i++) {
			// The hint view's text is read even while it is hidden, so each remaining word is
			// typed from it and then submitted.
			type(text(spell, R.id.spell_hint_textview));
			click(spell, R.id.spell_hint_button);
		}
		assertEquals(View.VISIBLE, spell.findViewById(R.id.spell_complete_layout).getVisibility());
		assertTrue(spell.findViewById(R.id.i6a5wpgmw).isShown());
		assertEquals("你完成了中学生单词本第1关的拼写", text(spell, R.id.i6a5wpgmw));
	}

	@Test
	public void recallHidesWordsUntilTapped() throws Exception {
		WTRecallActivity recall = open(WTRecallActivity.class, "1");
		ListView list = (ListView) recall.findViewById(R.id.recall_content);
		// Gate 1 holds four words.
		assertEquals(4, list.getAdapter().getCount());

		// The recall_return button hides the words. Row 0 still holds "apple" but draws it
		// INVISIBLE.
		click(recall, R.id.recall_return);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("apple", ((TextView) row.findViewById(R.id.recall_item_word)).getText().toString());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.recall_item_word).getVisibility());

		// Tapping row 0 reveals it. The row is built again through getView because the earlier
		// view does not reflect the new state.
		list.performItemClick(null, 0, 0);
		row = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.recall_item_word).getVisibility());
	}

	@Test
	public void offlineTrialEndsAfterFiveMinutes() throws Exception {
		StartupTest.goOffline();
		Robolectric.buildActivity(WTChoiceActivity.class).setup();
		// Offline with the trial timestamp at 0, the choice screen shows its "程序将返回" dialog.
		assertEquals("程序将返回", StartupTest.text(ShadowDialog.getLatestDialog(), R.id.choice_dialog_title));

		// 300001 ms is 1 ms past five minutes (300000 ms); with that, the choice screen shows the
		// exit dialog, and its button finishes the activity.
		AppState.setTimestamp(300001);
		WTChoiceActivity choice = Robolectric.buildActivity(WTChoiceActivity.class).setup().get();
		Dialog limit = ShadowDialog.getLatestDialog();
		assertEquals("退出程序", StartupTest.text(limit, R.id.choice_dialog_title));
		limit.findViewById(R.id.choice_dialog_button).performClick();
		assertTrue(choice.isFinishing());
	}

	@Test
	public void offlineTestScreenAddsOnlyItsOwnTimeToTheTrial() throws Exception {
		StartupTest.goOffline();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WTTestActivity.class).putExtra("gate", "1");
		// The test screen is created, paused and stopped offline from a timestamp of 0, so a value
		// under 60000 shows that only the short time on this screen was added.
		Robolectric.buildActivity(WTTestActivity.class, intent).setup().pause().stop();
		assertTrue(AppState.getTimestamp() < 60000);
	}
}
