/*
 * Wraps opening and closing SQLite files whose header is kept encrypted on disk: opening decrypts
 * the header before SQLite reads the file, and closing re-encrypts it once the handle is released,
 * so every open must be paired with closeDatabase.
 */
package com.cymefen.wordtutor.data;

import android.database.sqlite.SQLiteDatabase;

import com.cymefen.wordtutor.util.LocalDataManager;

/**
 * 数据库操作助手。
 */
public final class DatabaseHelper {

    /**
     * 打开数据库。
     *
     * @param path 数据库文件路径
     * @return 数据库对象
     */
    public static SQLiteDatabase openDatabase(final String path) {
        LocalDataManager.decryptDbHeader(path);
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    /**
     * 关闭数据库。
     *
     * @param db 数据库对象
     * @param path 数据库文件路径
     */
    public static void closeDatabase(final SQLiteDatabase db, final String path) {
        if (db != null&&db.isOpen()) {
            db.close();
            LocalDataManager.encryptDbHeader(path);
        }
    }
}
