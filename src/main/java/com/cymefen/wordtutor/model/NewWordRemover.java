/*
 * Deletes rows from newword.db in the app directory and does nothing when DatabaseFiles reports
 * that the database is absent.
 */
package com.cymefen.wordtutor.model;

import android.database.sqlite.SQLiteDatabase;

import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.data.DatabaseHelper;
import com.cymefen.wordtutor.util.PathConstants;

/**
 * 从生词本删除生词。
 */
public class NewWordRemover {

    /**
     * 按单词ID删除生词。
     *
     * @param id 单词ID（w_id）
     */
    public void removeById(int id) {
        if (DatabaseFiles.hasNewWordDb()) {
            final String path = PathConstants.APP_DIR + "/newword.db";
            final SQLiteDatabase db = DatabaseHelper.openDatabase(path);
            if (db != null) {
                // The id is bound as a string argument; every row with that w_id is removed, and
                // an id with no rows deletes nothing.
                db.delete("newword", "w_id=?", new String[] {String.valueOf(id)});
            }
            // closeDatabase runs even when openDatabase returned null.
            DatabaseHelper.closeDatabase(db, path);
        }
    }
}
