/*
 * Loads a comma-separated table into a Vector of rows, each row a Vector of trimmed column
 * strings. The table comes from the city.csv entry inside the nd3_res.zip asset and is decoded as
 * GBK. getInstance reads the zip once and returns the cached instance on later calls. Lookups scan
 * the rows, match one column against a key and return another column. They yield "" when nothing
 * matches, and the list methods pad an empty result with a single "".
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AreaCsv {
    private static AreaCsv instance = null;
    /**
     * Rows in file order. This is null until read runs, and stays null if the asset cannot be
     * opened or has no city.csv entry.
     */
    private Vector mArray;

    // 確保單例子類不在外部初始化
    private AreaCsv() {
    }

    private String getColumn(int index, int key_index) {
        if (mArray != null && mArray.size() > key_index) {
            ((Vector) mArray.elementAt(key_index)).elementAt(index);
        }
        return "";
    }

    /**
     * Returns column index of the first row whose column key_index equals key exactly, skipping
     * rows too short for either column. Example: with rows [a,b,c] and [d,e,f], getColumn(1, 0,
     * "d") returns "e".
     */
    private String getColumn(int index, int key_index, String key) {
        if (mArray != null) {
            final int size = mArray.size();
            for (int i = 0; i < size; i++) {
                Vector rows = (Vector) mArray.elementAt(i);
                if (rows.size() > key_index && rows.size() > index) {
                    String value = (String) rows.elementAt(key_index);
                    if (value.equals(key)) {
                        return (String) rows.elementAt(index);
                    }
                }
            }
            return "";
        }
        return "";
    }

    /**
     * Collects column index from every matching row in file order, so duplicates are kept. It
     * returns an empty list, never null, when mArray is null or nothing matches.
     */
    private List getColumns(int index, int key_index, String key) {
        ArrayList ret = new ArrayList(8);
        if (mArray != null) {
            final int size = mArray.size();
            for (int i = 0; i < size; i++) {
                Vector rows = (Vector) mArray.elementAt(i);
                if (rows.size() > key_index && rows.size() > index) {
                    String value = (String) rows.elementAt(key_index);
                    if (value.equals(key)) {
                        ret.add(rows.elementAt(index));
                    }
                }
            }
            return ret;
        }
        return ret;
    }

    private List getColumns(int index, int key_index) {
        ArrayList ret = new ArrayList(8);
        if (mArray != null) {
            final int size = mArray.size();
            for (int i = 0; i < size; i++) {
                Vector rows = (Vector) mArray.elementAt(i);
                if (rows.size() == key_index && rows.size() > index) {
                    ret.add(rows.elementAt(index));
                }
            }
            return ret;
        }
        return ret;
    }

    /**
     * The instance is stored before the asset is read. If the read throws IOException, the
     * exception is printed and the same row-less instance is returned on every later call.
     */
    public static AreaCsv getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        instance = new AreaCsv();
        try {
            final ZipInputStream zis = new ZipInputStream(context.getAssets().open("nd3_res.zip"));
            for (;;) {
                ZipEntry entry = zis.getNextEntry();
                if (entry == null) {
                    break;
                }
                // Only the first entry named city.csv is read. The ZipInputStream is then
                // positioned at that entry's data, so read consumes just that entry.
                if (entry.getName().equals("city.csv")) {
                    instance.read(zis);
                    break;
                }
            }
            zis.close();
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return instance;
    }

    // 返回讀入之行數
    private int read(InputStream is) throws IOException {
        // Each call replaces mArray with a fresh table; the return value is the number of rows
        // kept.
        mArray = new Vector(32);
        final BufferedReader bufRdr = new BufferedReader(new InputStreamReader(is, "gbk"));
        for (;;) {
            // 讀取一行
            String line = bufRdr.readLine();
            if (line == null) {
                break;
            }
            // An empty line splits to zero columns and is skipped. Any line with an empty field,
            // such as "1,,3" or one ending in a comma, is dropped entirely. Fields are trimmed
            // only after this check, so a field of spaces survives as "".
            String[] cols = TextUtils.split(line, ",");
            // 空行
            if (cols.length == 0) {
                continue;
            }
            // 檢測無效行
            boolean valid = true;
            for (int i = 0; i < cols.length; i++) {
                if (cols[i].length() == 0) {
                    valid = false;
                    break;
                }
            }
            if (!valid) {
                continue;
            }
            // The 4 is only the initial capacity; every column of the line is added.
            Vector c = new Vector(4); // 這裡是4列
            for (int i = 0; i < cols.length; i++) {
                // 去掉空格
                c.add(cols[i].trim());
            }
            mArray.add(c);
        }
        bufRdr.close();
        return (mArray.size());
    }

    /**
     * 把片區id-->片區名稱
     */
    public String getArea(String id) {
        // Returns column 1 of the first row whose column 0 equals id, or "".
        return getColumn(1, 0, id);
    }

    /**
     * 根據就城市ID和省id得到城市名稱
     */
    public String getArea(String cityid, String provienid) {
        // Returns column 1 of the first row whose column 0 matches provienid and whose column 2
        // matches cityid, both ignoring case. When no table was loaded, it logs an error and
        // returns "".
        if (mArray != null) {
            final int size = mArray.size();
            for (int i = 0; i < size; i++) {
                Vector rows = (Vector) mArray.elementAt(i);
                String value = (String) rows.elementAt(0);
                if (value.equalsIgnoreCase(provienid)) {
                    value = (String) rows.elementAt(2);
                    if (value.equalsIgnoreCase(cityid)) {
                        return (String) rows.elementAt(1);
                    }
                }
            }
            return "";
        } else {
            Log.e("NdCommplatform Sdk", "Please copy nd2_res.zip file to your project assets directory.");
        }
        return "";
    }

    /**
     * 得到城市
     */
    public List getCity(String id) {
        // Works in two steps. Column 0 of the first row whose column 1 equals id gives provid.
        // Then column 1 is collected from each row whose column 2 equals provid. When nothing
        // matches, a list holding one "" is returned, so callers always get at least one element.
        final String provid = getColumn(0, 1, id); // 得到省id
        final List c = getColumns(1, 2, provid); // 得到市
        if (c.isEmpty()) {
            c.add("");
        }
        return c;
    }

    /**
     * 得到城市代號
     */
    public String getCode(String id) {
        // Returns column 0 of the first row whose column 1 equals id, or "" if none.
        return getColumn(0, 1, id);
    }

    /**
     * 得到省份
     */
    public List getProvince() {
        // Collects column 1 of every row whose column 3 is exactly "1", skipping rows with fewer
        // than four columns. An empty result becomes a one-element list holding "".
        final List c = getColumns(1, 3, "1");
        if (c.isEmpty()) {
            c.add("");
        }
        return c;
    }
}
