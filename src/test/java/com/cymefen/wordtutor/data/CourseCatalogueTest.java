/*
 * Checks that the home course list comes from the catalogue the server serves:
 * UpdateManager.checkAndUpdateData fetches wt_server.db into the app folder, and
 * DatabaseQueries.loadServerTests reads it back as WordItems. setUp starts the stub server and
 * gives AppState a plain activity before the update runs; tearDown deletes the fetched catalogue
 * so the next test must fetch it again.
 */
package com.cymefen.wordtutor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.PathConstants;
import com.cymefen.wordtutor.util.UpdateManager;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

// Home: the course list is the catalogue fetched from the server (updbNew -> wt_server.db), read
// through DatabaseQueries; free courses are open, priced ones locked until paid.
@RunWith(RobolectricTestRunner.class)
public class CourseCatalogueTest {

	private Activity activity;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppState.setActivity(activity);
	}

	@After
	public void tearDown() {
		new File(PathConstants.APP_DIR, "wt_server.db").delete();
	}

	@Test
	public void homeListComesFromTheServerCatalogue() {
		assertTrue(UpdateManager.checkAndUpdateData(activity));

		List<WordItem> courses = DatabaseQueries.loadServerTests(activity, 1);
		// The stub catalogue lists two courses, the free 100001 first and then 100002 priced at
		// 30, which stays locked and unfinished.
		assertEquals(2, courses.size());
		WordItem free = courses.get(0), priced = courses.get(1);
		assertEquals("100001", free.getId());
		assertEquals("中学生单词本", free.getName());
		assertEquals(Integer.valueOf(2), free.getGateCount());
		assertTrue(free.isUnlocked());
		assertEquals("100002", priced.getId());
		assertEquals(30, priced.getPrice());
		assertFalse(priced.isUnlocked());
		assertFalse(priced.isFinished());
	}
}
