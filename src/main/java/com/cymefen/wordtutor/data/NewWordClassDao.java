/*
 * Deletes from newword.db every new-word category whose class_name equals the given name, and does
 * nothing when that file is absent.
 */
package com.cymefen.wordtutor.data;

import android.database.sqlite.SQLiteDatabase;

import com.cymefen.wordtutor.util.PathConstants;

/**
 * 新词分类数据访问类。
 */
public final class NewWordClassDao {

    /**
     * 删除指定分类。
     *
     * @param name 分类名
     */
    public static void deleteClass(final String name) {
        if (DatabaseFiles.hasNewWordDb()) {
            final SQLiteDatabase db
                    = DatabaseHelper.openDatabase(PathConstants.APP_DIR + "/newword.db");
            if (db != null) {
                // String.valueOf turns a null name into the text "null", so only a category
                // literally named that would match.
                db.delete("newword_class", "class_name=?", new String[] {String.valueOf(name)});
                db.close();
            }
        }
    }
}
