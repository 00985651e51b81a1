/*
 * Inserts one row into the newword table and reads it back by w_id. It returns a NewWord holding
 * only that id, or null when newword.db is absent or no row matches.
 */
package com.cymefen.wordtutor.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cymefen.wordtutor.model.NewWord;
import com.cymefen.wordtutor.util.PathConstants;

/**
 * 新词数据访问类。
 */
public final class NewWordDao {


    /**
     * 向数据库里添加新词信息。
     *
     * @param values ContentValues对象
     * @return NewWord对象
     */
    public static NewWord insertNewWord(final ContentValues values) {
        NewWord word = null;
        if (DatabaseFiles.hasNewWordDb()) {
            final SQLiteDatabase db
                    = DatabaseHelper.openDatabase(PathConstants.APP_DIR + "/newword.db");
            if (db != null) {
                db.insert("newword", null, values);
                // The read-back matches on w_id instead of using the insert's return value, so an
                // existing row with the same w_id is found even if this insert added nothing; e.g.
                // w_id 42 queries w_id='42'.
                final Cursor cursor = db.query("newword", new String[] {
                        "w_id"
                }, "w_id='" + values.get("w_id") + "'", null,
                        null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        word = new NewWord();
                        word.setWordId(cursor.getInt(0));
                    }
                    cursor.close();
                }
                db.close();
            }
        }
        return word;
    }
}
