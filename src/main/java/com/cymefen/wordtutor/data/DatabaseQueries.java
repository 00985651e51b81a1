/*
 * Reads new words, their categories, the test catalogue, per-test records, word details and
 * example sentences from the app's SQLite files. Each loader opens one file through
 * DatabaseHelper, runs one query and walks the cursor from first to last row building model
 * objects. It then closes the cursor and the database so the file header is re-encrypted. Loaders
 * return null, not an empty list, when the file is absent or the query yields no rows.
 * loadServerTests also sets each test's downloaded and unlocked state from SharedPreferences, a
 * device id and PaymentStore.
 */
package com.cymefen.wordtutor.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cymefen.wordtutor.model.NewWordClass;
import com.cymefen.wordtutor.model.PrimaryRecord;
import com.cymefen.wordtutor.model.Sentence;
import com.cymefen.wordtutor.model.Word;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.model.NewWord;
import com.cymefen.wordtutor.util.PathConstants;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PaymentStore;
import com.cymefen.wordtutor.util.LocalDataManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据库查询访问类。
 */
public final class DatabaseQueries {

    /**
     * 从本地数据库返回全部新词的分类
     *
     * @return 分类列表
     */
    public static List loadNewWordClasses() {
        List classList = null;
        // The app directory is created when absent so the file checks below run against an
        // existing path; the database file itself is not created here.
        File file = new File(PathConstants.APP_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (DatabaseFiles.hasNewWordDb()) {
            final SQLiteDatabase db
                    = DatabaseHelper.openDatabase(PathConstants.APP_DIR + "/newword.db");
            if (db != null) {
                final String sql = " select * from  newword_class";
                final Cursor c = db.rawQuery(sql, null);
                if (c != null) {
                    if (c.getCount() > 0) {
                        if (c.moveToFirst()) {
                            classList = new ArrayList();
                            for (; ; ) {
                                final NewWordClass nc;
                                if (c != null) {
                                    nc = new NewWordClass();
                                    nc.setId(c.getInt(0));
                                    // Column 1 stores the class id as text and is parsed; a
                                    // non-numeric value throws NumberFormatException and aborts
                                    // the load.
                                    nc.setClassId(Integer.parseInt(c.getString(1)));
                                    nc.setClassName(c.getString(2));
                                    nc.setWordCount(c.getInt(3));
                                } else {
                                    nc = null;
                                }
                                if (nc != null) {
                                    classList.add(nc);
                                }
                                // The loop tests isLast before advancing, so each row is read once
                                // and the cursor never moves past the end.
                                if (c.isLast()) {
                                    break;
                                }
                                c.moveToNext();
                            }
                        }
                    }
                    c.close();
                }
            }

            // closeDatabase tolerates a null handle, so it is called whether or not the open
            // produced one.
            DatabaseHelper.closeDatabase(db, PathConstants.APP_DIR + "/newword.db");
        }
        return classList;
    }

    /**
     * 从本地数据库返回新词，num为0时返回全部。
     *
     * @return 新词列表
     */
    public static List loadNewWords(int num,int start) {
        // num is the page size and start the zero-based row offset into the result; num 0 ignores
        // start and returns every row.
        List wordList = null;
        File file = new File(PathConstants.APP_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (DatabaseFiles.hasNewWordDb()) {
            final SQLiteDatabase db = DatabaseHelper.openDatabase(PathConstants.APP_DIR + "/newword.db");
            if (db != null) {
                // Rows are ordered by id descending, so higher ids come first and paging offsets
                // count from that end.
                final String sql = " select * from  newword order by id desc";
                final Cursor c = db.rawQuery(sql, null);
                if (c != null) {
                    if (c.getCount() > 0) {
                        if (c.moveToFirst()) {
                            wordList = new ArrayList<>();
                            if(num==0){
                                System.out.println("测试 一");
                                for (; ; ) {
                                    // Each row becomes a NewWord through CursorMapper.toNewWord,
                                    // which reads fixed column positions of the newword table.
                                    final NewWord word = CursorMapper.toNewWord(c);
                                    if (word != null) {
                                        wordList.add(word);
                                    }
                                    if (c.isLast()) {
                                        break;
                                    }
                                    c.moveToNext();
                                }
                            }
                            // With num above zero and more rows than num, a page of up to num rows
                            // is read from start; e.g. 25 rows, num 10, start 20 yields rows 20 to
                            // 24, five words. If start is at or past the row count, the list stays
                            // empty rather than null.
                            if(c.getCount()>num&&num!=0){

                                if(c.getCount()>start){
                                    System.out.println("测试二");
                                    // moveToPosition jumps straight to the offset; the bound
                                    // start+num caps the page and isLast stops it early at the
                                    // final row.
                                    c.moveToPosition(start);
                                    System.out.println("dfdsf"+start);
                                    for(int i_num=start;i_num<(start+num);i_num++){
                                        final NewWord word = CursorMapper.toNewWord(c);
                                        if (word != null) {
                                            wordList.add(word);
                                        }
                                        if (c.isLast()) {
                                            break;
                                        }
                                        c.moveToNext();
                                    }
                                }

                            }else if(c.getCount()<=num&&c.getCount()>start){
                                c.moveToPosition(start);

                                for (; ; ) {
                                    System.out.println("测试三");
                                    final NewWord word = CursorMapper.toNewWord(c);
                                    if (word != null) {
                                        wordList.add(word);
                                    }
                                    if (c.isLast()) {
                                        break;
                                    }
                                    c.moveToNext();
                                }
                            }
                        }
                    }
                    c.close();
                }

                if (c != null) {
                    c.close();
                }
            }

            DatabaseHelper.closeDatabase(db, PathConstants.APP_DIR + "/newword.db");
        }

        return wordList;
    }

    /**
     * 从服务器数据库返回全部测试项目-。
     *
     * @param context 应用上下文
     * @return 测试列表
     */
    public static List loadServerTests(final Context context) {
        // Delegates with test type 1, so the PaymentStore lookup is used whenever no stored
        // payment entry exists.
        return loadServerTests(context, 1);
    }

    /**
     * 从服务器数据库返回全部测试项目。
     *
     * @param context 应用上下文
     * @param testType 测试类型
     * @return 测试列表
     */
    public static List loadServerTests(final Context context, final int testType) {
        List list = null;
        File file = new File(PathConstants.APP_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (DatabaseFiles.hasServerDb()) {
            // The catalogue comes from the wt_pt_testclass table of wt_server.db; testType does
            // not change the query, only the unlock rule.
            final SQLiteDatabase db = DatabaseHelper.openDatabase(PathConstants.APP_DIR + "/wt_server.db");
            if (db != null) {
                final String tableName = "wt_pt_testclass";

                final String sql = " select * from  " + tableName;
                final Cursor c = db.rawQuery(sql, null);
                if (c != null) {
                    if (c.getCount() > 0) {
                        if (c.moveToFirst()) {
                            list = new ArrayList();
                            // Both preference files, and the device id used to verify stored
                            // payments, are read once before the loop and reused for every row.
                            final SharedPreferences sp_down
                                    = context.getSharedPreferences("down", 0);
                            final SharedPreferences sp_success
                                    = context.getSharedPreferences("pay_check", 0);
                            final String device_id = PayUtils.getDeviceId(context);
                            for (; ; ) {
                                // toServerTest returns null only for a null cursor, so each row
                                // here adds one item.
                                final WordItem info = CursorMapper.toServerTest(c);
                                if (info != null) {
                                    final int test_id = info.getIndex();
                                    // The downloaded flag comes from the "down" preferences under
                                    // "down_up_end" plus the item's test key, so it reflects that
                                    // stored flag, not whether the database file exists.
                                    final boolean isDownEnd
                                            = sp_down.getBoolean("down_up_end" + info.getTestKey(), false);
                                    if (isDownEnd) {
                                        info.setDownloaded(true);
                                    } else {
                                        info.setDownloaded(false);
                                    }
                                    // A stored payment entry is decrypted with
                                    // LocalDataManager.decryptDes and must equal the device id
                                    // followed by the test key; e.g. device id D1 and key K need
                                    // the text D1K. A mismatch leaves the lock state untouched.
                                    final String id_local
                                            = sp_success.getString("pay_success" + info.getTestKey(), "JIE_MAI");
                                    if (id_local != null&&!id_local.equals("JIE_MAI")) {
                                        final String pay_id = LocalDataManager.decryptDes(id_local);
                                        if ((device_id + info.getTestKey()).equals(pay_id)) {
                                            info.unlock();
                                        }
                                    } else {
                                        // With no stored entry, type 3 keeps the lock state the
                                        // mapper produced. Other types ask PaymentStore, and an
                                        // unpaid item is locked.
                                        if (testType != 3) {
                                            final boolean b = PaymentStore.isItemPaid(context, info.getTestKey(), testType);

                                            if (b) {
                                                info.unlock();
                                            } else {
                                                info.lock();

                                                // Price 0 overrides the lock just set, so free items
                                                // stay open without any payment record.
                                                if ((info.getPrice() == 0?true:false)) {
                                                    info.unlock();
                                                }
                                            }

                                        }
                                    }
                                    list.add(info);
                                }
                                if (c.isLast()) {
                                    break;
                                }
                                c.moveToNext();
                            }
                        }
                    }
                    c.close();
                }
            }

            DatabaseHelper.closeDatabase(db, PathConstants.APP_DIR + "/wt_server.db");
        }

        return list;
    }

    /**
     * 从本地下载数据库表值-返回对应项目全部测试记录。
     *
     * @return 测试记录列表
     */
    public static List loadPrimaryRecords(final Context context, final String username, final Integer id, final Integer gateId) {
        List records = null;
        // Only a test marked downloaded whose file is present gets queried; otherwise null is
        // returned without opening anything.
        if (DatabaseFiles.isDownloaded(username, id, context)) {
            final SQLiteDatabase db
                    = DatabaseHelper.openDatabase(PathConstants.APP_DIR + "/" + username + "/" + id + ".db");
            if (db != null) {
                // Each test has its own table, suffixed with the test id, in its own per-user
                // file; rows are filtered to one test and one gate.
                final String sql = " select * from uchome_wbookprimary_" + id
                        + " where  test_id=" + id + " and gate_id=" + gateId;
                final Cursor c = db.rawQuery(sql, null);
                if (c != null) {
                    if (c.getCount() > 0) {
                        if (c.moveToFirst()) {
                            records = new ArrayList();
                            for (; ; ) {
                                final PrimaryRecord record;
                                if (c != null) {
                                    record = new PrimaryRecord();
                                    // Columns 0 to 5 map in order to id, test id, gate id, word
                                    // id, sort order and word; no ORDER BY is applied, so rows
                                    // come back in SQLite's own order.
                                    record.setId(Integer.valueOf(c.getInt(0)));
                                    record.setTestId(Integer.valueOf(c.getInt(1)));
                                    record.setGateId(Integer.valueOf(c.getInt(2)));
                                    record.setWordId(Integer.valueOf(c.getInt(3)));
                                    record.setSortOrder(c.getInt(4));
                                    record.setWord(c.getString(5));
                                } else {
                                    record = null;
                                }
                                if (record != null) {
                                    records.add(record);
                                }
                                if (c.isLast()) {
                                    break;
                                }
                                c.moveToNext();
                            }
                        }
                    }
                    c.close();
                }
            }

            // Closing uses the same per-user path, so the header re-encrypted is that of the file
            // that was opened.
            DatabaseHelper.closeDatabase(db,
                    PathConstants.APP_DIR + "/" + username + "/" + id + ".db");
        }

        return records;
    }

    /**
     * 查询并返回全部单词信息。
     *
     * @param username 用户名
     * @param id 测试id号
     * @return 单词信息列表
     */
    public static List loadWordDetails(final String username, final Integer id, final List ids) {
        List wordsDetails = null;
        // A null or empty id list returns null without opening the database.
        if (ids != null&&ids.size()>0) {
            final String dbPath = PathConstants.APP_DIR + "/" + username + "/" + id + ".db";
            final SQLiteDatabase db = DatabaseHelper.openDatabase(dbPath);
            if (db != null) {
                final String table = "uchome_wtotal_" + id;
                String strWid = " ";
                int count = ids.size();
                // Builds one OR term per id; e.g. ids [3, 7] give "w_id=3 or w_id=7" after the
                // leading spaces.
                for (int idex = 0; idex < count; idex++) {
                    if (idex == 0) {
                        strWid += "  w_id=" + ids.get(idex);
                    } else {
                        strWid += " or w_id=" + ids.get(idex);
                    }
                }
                // Matching rows need not follow the order of ids, and ids with no row are simply
                // absent from the result.
                final String sql = " select * from " + table
                        + " where " + strWid;
                final Cursor c = db.rawQuery(sql, null);
                if (c != null) {
                    if (c.getCount() > 0) {
                        if (c.moveToFirst()) {
                            wordsDetails = new ArrayList();
                            for (; ; ) {
                                final Word word;
                                if (c != null) {
                                    word = new Word();
                                    // Columns 0 to 7 map in order to id, word, phonetic, meaning,
                                    // example, sentence ids, sound file and note.
                                    word.setId(Integer.valueOf(c.getInt(0)));
                                    word.setWord(c.getString(1));
                                    word.setPhonetic(c.getString(2));
                                    word.setMeaning(c.getString(3));
                                    word.setExample(c.getString(4));
                                    word.setSentenceIds(c.getString(5));
                                    word.setSoundFile(c.getString(6));
                                    word.setNote(c.getString(7));
                                } else {
                                    word = null;
                                }
                                if (word != null) {
                                    wordsDetails.add(word);
                                }
                                if (c.isLast()) {
                                    break;
                                }
                                c.moveToNext();
                            }
                        }
                    }
                    c.close();
                }
            }

            DatabaseHelper.closeDatabase(db,
                    PathConstants.APP_DIR + "/" + username + "/" + id + ".db");
        }

        return wordsDetails;
    }

    /**
     * 查询并返回全部答案信息。
     *
     * @param username 用户名
     * @param id 测试id号
     * @param wsids 答案的ID号,数组形式
     * @return 答案信息列表
     */
    public static List loadSentences(final String username, final Integer id, final String[] wsids) {
        List sentences = null;
        // wsids must be non-null, since its length sizes the WHERE clause below.
        final SQLiteDatabase db = DatabaseHelper.openDatabase(PathConstants.APP_DIR + "/" + username + "/" + id + ".db");
        if (db != null) {
            String strWsid = " ";
            int count = wsids.length;
            // One placeholder is added per id and wsids is passed as the bind arguments, so their
            // counts match; e.g. two ids give "websentence_id=? or websentence_id=?".
            for (int idex = 0; idex < count; idex++) {
                if (idex == 0) {
                    strWsid += "  websentence_id=?";
                } else {
                    strWsid += " or websentence_id=?";
                }
            }
            final String table = "uchome_dwebsentence_" + id;
            final String sql = " select * from " + table
                    + " where " + strWsid;
            // Each ? is bound in order to the matching wsids element as text.
            final Cursor c = db.rawQuery(sql, wsids);
            if (c != null) {
                if (c.getCount() > 0) {
                    if (c.moveToFirst()) {
                        sentences = new ArrayList();
                        for (; ; ) {
                            final Sentence sentence;
                            if (c != null) {
                                sentence = new Sentence();
                                // Column 1 is not mapped; columns 2 and 3 hold the English and
                                // Chinese text.
                                sentence.setId(Integer.valueOf(c.getInt(0)));
                                sentence.setEnglish(c.getString(2));
                                sentence.setChinese(c.getString(3));
                            } else {
                                sentence = null;
                            }
                            if (sentence != null) {
                                sentences.add(sentence);
                            }
                            if (c.isLast()) {
                                break;
                            }
                            c.moveToNext();
                        }
                    }
                }
                c.close();
            }
        }

        DatabaseHelper.closeDatabase(db,
                PathConstants.APP_DIR + "/" + username + "/" + id + ".db");
        return sentences;
    }
}
