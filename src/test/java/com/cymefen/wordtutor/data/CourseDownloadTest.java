/*
 * Runs a course through the download manager's steps by hand. It streams the 100002 zip from the
 * stub server into the file ApkFileLocator picks and unpacks it into the app folder. It sets the
 * finished flag in the "down" preferences, copies the bundled wordtest_new.db out and records the
 * course there. Its first gate is then read back as primary records, words and sentences, each
 * query feeding the next. tearDown deletes wordtest_new.db so every run records the course into a
 * fresh copy.
 */
package com.cymefen.wordtutor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.model.PrimaryRecord;
import com.cymefen.wordtutor.model.SimilarWord;
import com.cymefen.wordtutor.model.Word;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.network.ServerClient;
import com.cymefen.wordtutor.util.PathConstants;
import com.cymefen.wordtutor.util.UpdateManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

// Download manager: a course zip from the server is unpacked into the app folder, recorded in
// wordtest_new.db, and its first gate reads back with words, sentences and sounds.
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadTest {

	@After
	public void tearDown() {
		new File(PathConstants.APP_DIR, "wordtest_new.db").delete();
	}

	@Test
	public void downloadedCourseUnpacksAndItsGateReads() throws Exception {
		StubServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		HttpURLConnection connection = ServerClient.openRangeConnection("download/100002.zip", null);
		File zip = ApkFileLocator.locateFile("100002.zip");
		InputStream in = connection.getInputStream();
		FileOutputStream out = new FileOutputStream(zip);
		byte[] buffer = new byte[4096];
		// Copies in 4096-byte chunks until read returns -1 at end of stream, writing only the n
		// bytes each read filled.
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
		out.close();
		in.close();

		// Unpacking puts the course under APP_DIR/100002, including its mp3 folder.
		assertTrue(ApkFileLocator.moveToDir(zip, PathConstants.APP_DIR));
		// The finished flag is set before isDownloaded is asked, as the download manager sets it
		// at the end of a download.
		activity.getSharedPreferences("down", 0).edit().putBoolean("down_up_end100002", true).commit();
		assertTrue(DatabaseFiles.isDownloaded("100002", 100002, activity));
		assertTrue(new File(PathConstants.APP_DIR, "100002/mp3/b/budget.mp3").isFile());

		in = activity.getAssets().open("wordtest_new.db");
		assertTrue(ApkFileLocator.writeFile("wordtest_new", "db", in));
		in.close();
		WordItem course = new WordItem();
		course.setId(100002);
		course.setName("商务英语单词本");
		course.setFileName("100002.zip");
		assertTrue(UpdateManager.insertTestClass(course));

		// Gate 1 of course 100002 has four records, and their word ids feed the word query below.
		List records = DatabaseQueries.loadPrimaryRecords(activity, "100002", 100002, 1);
		assertEquals(4, records.size());
		List ids = new ArrayList();
		for (Object record : records) {
			ids.add(((PrimaryRecord) record).getWordId());
		}
		assertEquals("1", ((PrimaryRecord) records.get(0)).getGate());
		List words = DatabaseQueries.loadWordDetails("100002", 100002, ids);
		assertEquals(4, words.size());
		Word first = (Word) words.get(0);
		assertEquals("budget", first.getName());
		// The word's similar field is a comma-separated list of sentence ids, split into the array
		// loadSentences takes.
		SimilarWord sentence = (SimilarWord) DatabaseQueries.loadSentences("100002", 100002,
				first.getSimilar().split(",")).get(0);
		assertTrue(sentence.getWord().contains("budget"));
	}
}
