/*
 * Copies the bundled newword.db into the app folder as Splash does, then adds one word with the
 * columns the pass-through screen fills. It then reads the word back through the notebook queries
 * and checks that its class is the first, default class. tearDown deletes the copied database, so
 * word 105 is absent at the start of every run.
 */
package com.cymefen.wordtutor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;

import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.model.NewWord;
import com.cymefen.wordtutor.model.NewWordClass;
import com.cymefen.wordtutor.util.PathConstants;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// New-word book: the bundled newword.db is copied out as Splash does, a word is added as the
// pass-through screen adds it, and the notebook reads it back in the default class.
@RunWith(RobolectricTestRunner.class)
public class NewWordBookTest {

	@After
	public void tearDown() {
		new File(PathConstants.APP_DIR, "newword.db").delete();
	}

	@Test
	public void addedWordIsReadBackInTheDefaultClass() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		InputStream in = activity.getAssets().open("newword.db");
		assertTrue(ApkFileLocator.writeFile("newword", "db", in));
		in.close();
		// The bundled database does not yet hold word 105.
		assertFalse(DatabaseFiles.hasNewWord(105));

		ContentValues values = new ContentValues();
		values.put("w_id", Integer.valueOf(105));
		values.put("class_id", Integer.valueOf(1));
		values.put("family_rank", Integer.valueOf(-2));
		values.put("time", "2011");
		values.put("user_id", Integer.valueOf(1));
		values.put("test_id", Integer.valueOf(100001));
		values.put("sever_id", Integer.valueOf(1));
		values.put("word_name", "egg");
		values.put("word_pho", "eg");
		values.put("word_example", "a boiled egg");
		// The returned object's id is the w_id value put in, 105.
		assertEquals(105, NewWordDao.insertNewWord(values).getId());
		assertTrue(DatabaseFiles.hasNewWord(105));

		// With the one word added, loadNewWords(0, 0) returns just that word.
		List words = DatabaseQueries.loadNewWords(0, 0);
		assertEquals(1, words.size());
		NewWord word = (NewWord) words.get(0);
		assertEquals(105, word.getId());
		assertEquals("egg", word.getWord());
		assertEquals("eg", word.getPhonetic());
		// The meaning is read from the "word_example" column.
		assertEquals("a boiled egg", word.getMeaning());
		// A freshly added word has a count of 0.
		assertEquals(0, word.getCount());
		NewWordClass defaultClass = (NewWordClass) DatabaseQueries.loadNewWordClasses().get(0);
		// The word was stored with class_id 1, which matches the first class listed, the default
		// one.
		assertEquals(word.getClassId(), defaultClass.getId());
		assertEquals("默认分类", defaultClass.getName());
	}
}
