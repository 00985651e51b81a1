/*
 * Maps the row a cursor currently points at into model objects by fixed column index; neither
 * method moves the cursor, and a null cursor gives null.
 */
package com.cymefen.wordtutor.data;

import android.database.Cursor;

import com.cymefen.wordtutor.model.NewWord;
import com.cymefen.wordtutor.model.WordItem;

/**
 * 游标映射类。
 */
public final class CursorMapper {

    /**
     * 映射到服务器测试对象。
     *
     * @param c 数据库游标
     * @return 测试对象
     */
    public static WordItem toServerTest(final Cursor c) {
        WordItem info = null;
        if (c != null) {
            info = new WordItem();
            info.setId(Integer.valueOf(c.getInt(0)));
            info.setName(c.getString(1));
            // Column 3 feeds gate count and column 2 feeds word count, so the query must keep the
            // table's stored column order.
            info.setGateCount(Integer.valueOf(c.getInt(3)));
            info.setWordCount(Integer.valueOf(c.getInt(2)));
            info.setDescription(c.getString(4));
            info.setFileName(c.getString(5));
            info.setPrice(c.getInt(6));
            info.setVersion(c.getInt(7));
            // getColumnIndex returns -1 when the result has no gfan column, and the field is then
            // left unset.
            final int newVer = c.getColumnIndex("gfan");
            if (newVer != -1) {
                info.setGfanVersion(c.getInt(newVer));
            }

        }
        return info;
    }

    /**
     * 映射到新词对象。
     *
     * @param c 数据库游标
     * @return 新词对象
     */
    public static NewWord toNewWord(final Cursor c) {
        NewWord word = null;
        if (c != null) {
            word = new NewWord();
            // Column 0 is skipped; column 1 is text parsed to int, which throws
            // NumberFormatException if it isn't numeric.
            word.setWordId(Integer.parseInt(c.getString(1)));
            word.setTestId(c.getInt(2));
            word.setGateId(c.getInt(3));
            word.setWord(c.getString(4));
            word.setClassId(c.getInt(5));
            word.setErrorCount(c.getInt(6));
            word.setState(c.getInt(7));
            word.setPhonetic(c.getString(8));
            word.setMeaning(c.getString(9));
            word.setAddTime(c.getString(10));
        }
        return word;
    }
}
