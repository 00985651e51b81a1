/*
 * setUp gives external storage ample free space through ShadowStatFs, clears the DownloadItem list
 * held in AppState, and prepares the first screen with the bundled course database. open() starts
 * the download manager for one test id and waits for its list. Tests then create WTServer
 * themselves and poll with StartupTest.waitFor on entries in the "down" preferences.
 * AppState.getSelectedList() is how a test reaches the same DownloadItem rows that the screen and
 * the service work on. tearDown clears that list again and deletes both databases.
 */
package com.cymefen.wordtutor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.ListView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.PathConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import stubserver.AppHandlers;
import stubserver.StubServer;

// Download manager: the WTServer service resumes a course download with Range, unpacks it and marks it
// finished; tapping a finished course opens it; a priced course that isn't paid is not downloaded;
// closing the screen stops its row refresh.
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

	private ActivityController<WTDownManagerActivity> screen;
	private WTDownManagerActivity manager;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		AppHandlers.reset();
		// The arguments are the block count, free blocks and available blocks; 100000 of each
		// leaves room for any course. The low-storage test overrides this with 0 free.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		// The selected list is static state in AppState, so it is cleared here and in tearDown,
		// keeping one test's rows out of the next.
		AppState.setSelectedList(null);
		HomeTest.startFirstScreen(true);
	}

	@After
	public void tearDown() {
		AppState.setSelectedList(null);
		new File(PathConstants.APP_DIR, "wordtest_new.db").delete();
		new File(PathConstants.APP_DIR, "wt_server.db").delete();
	}

	private void open(String testId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WTDownManagerActivity.class).putExtra("test_id", testId);
		screen = Robolectric.buildActivity(WTDownManagerActivity.class, intent).setup();
		manager = screen.get();
		// The adapter is set only after the screen loads its rows, so waiting for it also ensures
		// the selected list is filled before tests read from it.
		StartupTest.waitFor(() -> ((ListView) manager.findViewById(R.id.download_list)).getAdapter() != null);
	}

	@Test
	public void resumedDownloadUnpacksAndOpens() throws Exception {
		byte[] zip = Files.readAllBytes(new File("stubs/server/courses/100001.zip").toPath());
		FileOutputStream part = new FileOutputStream(ApkFileLocator.locateFile("100001.zip"));
		// Writing only the first 20000 bytes of the zip leaves a partial file.
		// down_num100001=20000 and down_end_num100001=full length then tell the service to
		// continue from byte 20000 rather than start again.
		part.write(zip, 0, 20000);
		part.close();
		final SharedPreferences down = RuntimeEnvironment.getApplication().getSharedPreferences("down", 0);
		down.edit().putInt("down_num100001", 20000).putInt("down_end_num100001", zip.length).commit();
		open("100001");

		Robolectric.buildService(WTServer.class).create();
		// down_up_end100001 becomes true once the zip has been unpacked, so this waits for the
		// whole download and unpack to finish.
		StartupTest.waitFor(() -> down.getBoolean("down_up_end100001", false));
		assertTrue(DatabaseFiles.isDownloaded("100001", 100001, manager));
		assertEquals("完成", ((DownloadItem) AppState.getSelectedList().get(0)).getStatus());

		ListView list = (ListView) manager.findViewById(R.id.download_list);
		// Tapping row 0, the finished course, must open the choice screen rather than start
		// another download.
		list.performItemClick(null, 0, 0);
		assertEquals(WTChoiceActivity.class.getName(),
				shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void lowStorageStopsTheDownloadAndContinueTakesItAgain() throws Exception {
		// 0 free and 0 available blocks make the storage check fail for this test.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 0, 0);
		open("100001");
		final WTServer server = Robolectric.buildService(WTServer.class).create().get();
		// The test waits for dialogReady to drop to false. It then expects stopDownload() to clear
		// the row's running flag and set dialogReady back to true.
		StartupTest.waitFor(() -> !server.dialogReady);
		server.stopDownload();
		DownloadItem free = (DownloadItem) AppState.getSelectedList().get(0);
		assertFalse(free.isRunning());
		assertTrue(server.dialogReady);

		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		// With space restored, setDownloading(true) marks the same row for another attempt, and
		// the still-running service has to finish it without being created again.
		free.setDownloading(true);
		final SharedPreferences down = RuntimeEnvironment.getApplication().getSharedPreferences("down", 0);
		StartupTest.waitFor(() -> down.getBoolean("down_up_end100001", false));
		assertEquals("完成", free.getStatus());
	}

	@Test
	public void closingTheScreenStopsItsRefreshTimer() throws Exception {
		open("100001");
		screen.destroy();
		// java.util.Timer.schedule throws IllegalStateException once the timer has been cancelled,
		// so this passes only if destroying the screen cancelled the adapter's timer.
		assertThrows(IllegalStateException.class, () -> manager.downloadAdapter.timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 1));
	}

	@Test
	public void unpaidCourseIsNotDownloaded() throws Exception {
		open("100002");
		// Row 1 is course 100002, the priced one of the two catalogue courses; its status starts
		// as the unpaid label.
		DownloadItem priced = (DownloadItem) AppState.getSelectedList().get(1);
		assertEquals("付费", priced.getStatus());

		// Deleting any earlier zip first makes the length check meaningful, because File.length()
		// is 0 for a missing file.
		ApkFileLocator.locateFile("100002.zip").delete();
		priced.setRunning(true);
		// run() is called directly, so the task for row 1 runs on the test thread and has finished
		// before the assertions.
		new WordDownloadTask(Robolectric.buildService(WTServer.class).create().get(), 1).run();
		assertEquals("付费", priced.getStatus());
		assertFalse(ApkFileLocator.locateFile("100002.zip").length() > 0);
	}
}
