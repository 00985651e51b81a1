/*
 * Only the header test prepares a first screen and the bundled database; the rank and feed screens
 * need nothing but the server and its reset handlers. Those two tests build a screen, wait for its
 * adapter and read text through rowText. tearDown deletes both databases, since the header test
 * writes them.
 */
package com.cymefen.wordtutor.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.util.PathConstants;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppHandlers;
import stubserver.StubServer;

// Home's header opens the new-word book, the rank list and the study feed; the rank list and the
// study feed show what the stand-in server's study records give.
@RunWith(RobolectricTestRunner.class)
public class RankFeedTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		AppHandlers.reset();
	}

	@After
	public void tearDown() {
		new File(PathConstants.APP_DIR, "wordtest_new.db").delete();
		new File(PathConstants.APP_DIR, "wt_server.db").delete();
	}

	private static String rowText(ListView list, int position, int id) {
		// A null convertView makes the adapter build a new row, so the text is what it binds at
		// that position right now.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void homeHeaderOpensBookRankAndFeed() throws Exception {
		HomeTest.startFirstScreen(true);
		WTHomeActivity home = Robolectric.buildActivity(WTHomeActivity.class).setup().get();

		// The two arrays pair each header view with the screen it should open, by index.
		int[] heads = {R.id.head_word, R.id.head_rank, R.id.head_who};
		Class[] screens = {WTNewWordActivity.class, WTRankHomeActivity.class, WTReciteActivity.class};
		for (int i = 0; i < 3; i++) {
			home.findViewById(heads[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass checks only the
			// screen started by that one click.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void rankListSwitchesFromDayToWeek() throws Exception {
		final WTRankHomeActivity rank = Robolectric.buildActivity(WTRankHomeActivity.class).setup().get();
		final ListView list = (ListView) rank.findViewById(R.id.rank_list);
		StartupTest.waitFor(() -> list.getAdapter() != null);
		// The day list has 4 rows; row 0 counts words and row 2 counts levels.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("4个单词", rowText(list, 0, R.id.rank_item_time));
		assertEquals("1关", rowText(list, 2, R.id.rank_item_time));

		// The rank_game_word button changes the rows of the same ListView, so the list reference
		// read before the click shows the week figures.
		rank.findViewById(R.id.rank_game_word).performClick();
		assertEquals("小明", rowText(list, 0, R.id.rank_item_name));
		assertEquals("8个单词", rowText(list, 0, R.id.rank_item_time));
	}

	@Test
	public void studyFeedListsWhoStudiesWhat() throws Exception {
		WTReciteActivity feed = Robolectric.buildActivity(WTReciteActivity.class).setup().get();
		final ListView list = (ListView) feed.findViewById(R.id.recite_list);
		StartupTest.waitFor(() -> list.getAdapter() != null);
		// The feed shows three records; row 0 gives the name and the subject studied.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("小明", rowText(list, 0, R.id.study_record_title));
		assertEquals("中学单词", rowText(list, 0, R.id.study_record_subject));
	}
}
