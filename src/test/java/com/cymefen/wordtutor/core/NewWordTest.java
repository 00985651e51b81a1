/*
 * setUp copies the newword.db asset, inserts 15 words for test 100001 through NewWordDao, then
 * uses raw SQL to add a second class and move one word into it before opening the notebook screen.
 * Tests read rows by asking the adapter for a fresh row view, and reach per-row controls by the
 * view ids 1 and 2. tearDown deletes the database so each test starts from the same 15 words.
 */
package com.cymefen.wordtutor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.DatabaseHelper;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.data.NewWordDao;
import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.PathConstants;

import java.io.File;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// New-word notebook on newword.db holding 15 words, one of them in a second class: paging, hiding the word, filtering by class,
// adding a class (an empty name is refused) and deleting a word.
@RunWith(RobolectricTestRunner.class)
public class NewWordTest {

	private WTNewWordActivity book;

	@Before
	public void setUp() throws Exception {
		// AppState holds a screen before NewWordDao writes any rows.
		AppState.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		InputStream in = RuntimeEnvironment.getApplication().getAssets().open("newword.db");
		ApkFileLocator.writeFile("newword", "db", in);
		in.close();
		// Words get w_id 101 to 115, all in class 1.
		for (int i = 1; i <= 15; i++) {
			ContentValues values = new ContentValues();
			values.put("w_id", Integer.valueOf(100 + i));
			values.put("class_id", Integer.valueOf(1));
			values.put("test_id", Integer.valueOf(100001));
			values.put("word_name", "word" + i);
			values.put("word_pho", "w&#601;:d");
			values.put("word_example", "n. 单词" + i);
			NewWordDao.insertNewWord(values);
		}
		String path = PathConstants.APP_DIR + "/newword.db";
		SQLiteDatabase db = DatabaseHelper.openDatabase(path);
		db.execSQL("insert into newword_class (user_id, class_name, sever_id) values ('1', '考试', 0)");
		// After this update, class 2 holds one word (101) and class 1 the other 14.
		db.execSQL("update newword set class_id = 2 where w_id = 101");
		// The database is closed before the screen is built, so the screen opens it with every
		// change in place.
		DatabaseHelper.closeDatabase(db, path);
		book = Robolectric.buildActivity(WTNewWordActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		new File(PathConstants.APP_DIR, "newword.db").delete();
	}

	private ListView list() {
		return (ListView) book.findViewById(R.id.word_list);
	}

	private View row(int position) {
		return list().getAdapter().getView(position, null, list());
	}

	@Test
	public void pagesHidesWordsAndFiltersByClass() throws Exception {
		// The first page shows 13 of the 15 words.
		assertEquals(13, list().getAdapter().getCount());
		// First visible 10 plus 3 visible equals the 13-row total, so the scroll counts as
		// reaching the end, and the remaining 2 words load to make 15.
		new LoadMoreScrollListener(book).onScroll(list(), 10, 3, 13);
		StartupTest.waitFor(() -> list().getAdapter().getCount() == 15);
		assertEquals(15, list().getAdapter().getCount());

		book.findViewById(R.id.clear_button).performClick();
		// INVISIBLE rather than GONE hides the word but keeps its space in the row.
		assertEquals(View.INVISIBLE, row(0).findViewById(R.id.new_word_item_word).getVisibility());

		book.findViewById(R.id.current_status).performClick();
		ListView classes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.class_select_list);
		assertEquals("考试", classes.getAdapter().getItem(2));
		classes.performItemClick(null, 2, 2);
		assertEquals("考试", ((TextView) book.findViewById(R.id.current_status)).getText().toString());
		// Class 2 holds only word 101, so the filtered list has one row.
		assertEquals(1, list().getAdapter().getCount());
	}

	@Test
	public void emptyClassNameIsRefused() {
		// The view with id 1 in row 0 opens the edit dialog.
		row(0).findViewById(1).performClick();
		Dialog edit = ShadowDialog.getLatestDialog();
		edit.findViewById(R.id.new_word_add_class).performClick();
		assertEquals("矮油！要有个名字才能添加", ShadowToast.getTextOfLatestToast());
		// The count stays at 2, the number of classes after setUp's insert.
		assertEquals(2, DatabaseQueries.loadNewWordClasses().size());

		((EditText) edit.findViewById(R.id.new_word_class_name_input)).setText("生活");
		edit.findViewById(R.id.new_word_add_class).performClick();
		// With a name filled in, the same button adds a third class.
		assertEquals(3, DatabaseQueries.loadNewWordClasses().size());
	}

	@Test
	public void deletesAWord() {
		row(0).findViewById(2).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.resources_delete).performClick();
		// idle() runs the refresh that follows the delete. The word removed is 115, so row 0 shows
		// the highest w_id, and the list drops from 13 to 12.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(DatabaseFiles.hasNewWord(115));
		assertEquals(12, list().getAdapter().getCount());
	}
}
