/*
 * Applies the given column values to every newword row whose w_id equals the id, going through
 * DatabaseHelper so the file header is restored afterwards. When newword.db is missing, it instead
 * shows a long toast using the context.
 */
package com.cymefen.wordtutor.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.cymefen.wordtutor.util.PathConstants;

/**
 * 新词数据更新类。
 */
public final class NewWordUpdater {

    /**
     * 更新新词数据库。
     *
     * @param ctx 应用上下文
     * @param values ContentValues对象
     * @param id ID
     */
    public static void updateNewWord(final Context ctx, final ContentValues values, final int id) {
        if (DatabaseFiles.hasNewWordDb()) {
            final SQLiteDatabase db = DatabaseHelper.openDatabase(PathConstants.APP_DIR + "/newword.db");
            if (db != null) {
                db.update("newword", values, "w_id=" + id, null);
            }

            DatabaseHelper.closeDatabase(db, PathConstants.APP_DIR + "/newword.db");
        } else {
            Toast.makeText(ctx, "数据库已经被损坏!", Toast.LENGTH_LONG).show();
        }
    }
}
