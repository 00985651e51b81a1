/*
 * Turns server JSON text into model objects: a version record, a list of test records, and records
 * drawn from four named arrays and tagged by source. JSON errors are caught and printed, not
 * thrown to the caller; each turns into a null result or a dropped entry. The private toJsonArray
 * and toJsonObject helpers do the initial parse, and the per-item helpers read fields with
 * getString and getInt.
 */
package com.cymefen.wordtutor.parser;

import com.cymefen.wordtutor.model.VersionInfo;
import com.cymefen.wordtutor.model.RecordItem;
import com.cymefen.wordtutor.model.WordDayRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析器工具类。
 */
public final class JsonParser {

    /**
     * 把json字符串转化成版本信息；
     */
    public static VersionInfo parseVersion(final String txt) {
        // Returns null for null text, text that isn't a JSON object, or an object lacking either
        // "version" or "decription", the key being read exactly as spelled here.
        VersionInfo info = null;
        if (txt != null) {
            final JSONObject joInfo = toJsonObject(txt);
            if (joInfo != null) {
                info = new VersionInfo();
                try {
                    // getInt also accepts a numeric string, since org.json coerces it; any other
                    // value throws, and the result becomes null.
                    info.setVersion(Integer.valueOf(joInfo.getInt("version")));
                    info.setDescription(joInfo.getString("decription"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    info = null;
                }
            }
        }

        return info;
    }

    /**
     * 转化成Json对象数组。
     *
     * @param txt Json形式的字符串
     * @return Json对象数组
     */
    private static JSONArray toJsonArray(final String txt) {
        // Parse errors are printed and leave null, so callers treat malformed and null input
        // alike.
        JSONArray ja = null;
        if (txt != null) {
            try {
                ja = new JSONArray(txt);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        return ja;
    }

    /**
     * 转化成Json对象。
     *
     * @param txt Json形式的字符串
     * @return Json对象
     */
    private static JSONObject toJsonObject(final String txt) {
        JSONObject jo = null;
        if (txt != null) {
            try {
                jo = new JSONObject(txt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jo;
    }

    /**
     * 把json字符串装换成测试信息列表。
     *
     * @param txt Json格式的字符串
     * @return 测试信息列表
     */
    public static List parseTests(final String txt) {
        List list = null;
        if (txt != null) {
            final JSONArray arr = toJsonArray(txt);
            // An empty array returns null rather than an empty list; e.g. "[]" gives null, while
            // an array whose single element lacks a field gives an empty list.
            if (arr != null && arr.length() > 0) {
                final int count = arr.length();
                list = new ArrayList();

                for (int idx = 0; idx < count; idx++) {
                    try {
                        // getJSONObject throws for an element that isn't an object; the catch
                        // skips just that element and the loop continues.
                        final JSONObject jo = arr.getJSONObject(idx);
                        if (jo != null) {
                            final RecordItem info = parseTest(jo);
                            if (info != null) {
                                list.add(info);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return list;
    }

    private static RecordItem parseTest(final JSONObject jo) {
        RecordItem info = null;
        if (jo != null) {
            info = new RecordItem();
            try {

                // All eleven fields are read with getString, which coerces numbers to text; one
                // missing key discards the whole record.
                info.setId(jo.getString("id"));
                 info.setUserId(jo.getString("u_id"));
                 info.setUserName(jo.getString("u_name"));
                 info.setTestId(jo.getString("test_id"));
                 info.setTestName(jo.getString("test_name"));
                 info.setGateId(jo.getString("gate_id"));
                 info.setTime(jo.getString("time"));
                info.setComplete(jo.getString("complete"));
                 info.setTimestamp(jo.getString("timestamp"));
                 info.setTimelag(jo.getString("timelag"));
                 info.setStatus(jo.getString("status"));


            } catch (JSONException e) {
                e.printStackTrace();
                info = null;
            }
        }

        return info;
    }

    /**
     * 把json字符串装换成单词日清测试记录列表。
     *
     * @param txt Json格式的字符串
     * @return 单词日清测试记录列表
     */
    public static List parseWordDayList(final String txt) {
        List list = null;
        if (txt != null) {
            // The list exists whenever the text parses as an object, even if none of the four
            // arrays is present.
            final JSONObject jo = toJsonObject(txt);
            if (jo != null) {
                list = new ArrayList();
                JSONArray arr = null;

                // Each array is read in its own try, so a missing key skips only that array.
                // Entries are appended as type 0, 1, 2, 3 for "wordlday", "gatelday", "word1week"
                // and "gate1week".
                try {
                    arr = jo.getJSONArray("wordlday");
                    if (arr != null) {
                        list.addAll(parseWordDays(arr,0));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                try {
                    arr = jo.getJSONArray("gatelday");
                    if (arr != null) {
                        list.addAll(parseWordDays(arr,1));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                try {
                    arr = jo.getJSONArray("word1week");
                    if (arr != null) {
                        list.addAll(parseWordDays(arr,2));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                try {
                    arr = jo.getJSONArray("gate1week");
                    if (arr != null) {
                        list.addAll(parseWordDays(arr,3));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return list;
    }

    /**
     * Converts every object element to a WordDayRecord carrying the given type, skipping
     * non-object elements and records missing a field.
     */
    private static List parseWordDays(final JSONArray arr,int type) {
        List list = null;
        if (arr != null) {
            int count = arr.length();
            list = new ArrayList();
            for (int idx = 0; idx < count; idx++) {
                try {
                    JSONObject jo = arr.getJSONObject(idx);
                    if (jo != null) {
                        WordDayRecord day = parseWordDay(jo,type);
                        if (day != null) {
                            list.add(day);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return list;
    }

    private static WordDayRecord parseWordDay(final JSONObject jo,int type) {
        WordDayRecord day = null;
        if (jo != null) {
            day = new WordDayRecord();
            // The type is set before the fields are read, so it comes from the source array rather
            // than from the JSON.
            day.setType(Integer.valueOf(type));
            try {
                day.setTime(jo.getString("time"));
                // Both "time" and "name" are required; if either is absent the record becomes null
                // and parseWordDays drops it.
                day.setName(jo.getString("name"));
            } catch (JSONException e) {
                day = null;
                e.printStackTrace();
            }
        }
        return day;
    }
}
