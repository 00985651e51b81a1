/*
 * Answers whether the app's database files exist under PathConstants.APP_DIR, whether a per-user
 * test database counts as downloaded, and whether a word id is already stored in the new-word
 * database. The three has...Db checks only test for the file. hasNewWord opens newword.db through
 * DatabaseHelper, so the header is decrypted for the query and re-encrypted on close.
 */
package com.cymefen.wordtutor.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cymefen.wordtutor.util.PathConstants;

import java.io.File;

/**
 * 数据库文件检测类。
 */
public final class DatabaseFiles {

    /**
     * 检测有没有服务端数据库。
     *
     * @return true -- 有
     */
    public static boolean hasServerDb() {
        final String path = PathConstants.APP_DIR + "/wt_server.db";
        final File dbFile = new File(path);
        return dbFile.exists();
    }

    /**
     * 检测有没有单词测试数据库。
     *
     * @return true -- 有
     */
    public static boolean hasWordTestDb() {
        final String path = PathConstants.APP_DIR + "/wordtest_new.db";
        final File dbFile = new File(path);
        return dbFile.exists();
    }

    /**
     * 检测有没有生词数据库。
     *
     * @return true -- 有
     */
    public static boolean hasNewWordDb() {
        final String path = PathConstants.APP_DIR + "/newword.db";
        final File dbFile = new File(path);
        return dbFile.exists();
    }

    /**
     * 检测是否已经下载。
     *
     * @param username 用户名
     * @param id 测试ID
     * @param context 应用上下文
     * @return true--已经下载，否则false
     */
    public static boolean isDownloaded(final String username, final Integer id, final Context context) {
        boolean down = false;
        final SharedPreferences sp_down = context.getSharedPreferences("down", 0);
        final boolean isDownEnd = sp_down.getBoolean("down_up_end" + username, false);
        // A download counts only when both the "down" preference flag for this username and the
        // file APP_DIR/username/id.db exist; e.g. user u1 with id 12 checks APP_DIR/u1/12.db.
        if (isDownEnd) {
            final String path = PathConstants.APP_DIR + "/" + username + "/" + id + ".db";
            final File dbFile = new File(path);
            down = dbFile.exists();
        }

        return down;
    }

    /**
     * 是否有新词。
     *
     * @param id 单词ID
     * @return 是否有新词
     */
    public static boolean hasNewWord(final int id) {
        final String dbPath = PathConstants.APP_DIR + "/newword.db";
        final SQLiteDatabase db = DatabaseHelper.openDatabase(dbPath);
        if (db != null) {
            final String sql = "select * from newword where w_id=" + id;
            final Cursor c = db.rawQuery(sql, null);
            if (c != null) {
                // Any row with a matching w_id counts. Both the early return and the fall-through
                // path close the cursor and then the database, so the header is restored either
                // way.
                if (c.getCount() > 0) {
                    c.close();
                    DatabaseHelper.closeDatabase(db, dbPath);
                    return true;
                }

                c.close();
            }

            DatabaseHelper.closeDatabase(db, dbPath);
        }
        return false;
    }
}
