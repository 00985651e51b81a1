/*
 * Formats a byte count as B, KB or MB in 1024 steps, with at most two decimals.
 */
package com.cymefen.wordtutor.parser;

import java.text.DecimalFormat;

/**
 * 文件大小格式化工具类。
 */
public final class SizeFormatter {


    /**
     * 格式化文件大小。
     *
     * @param size 文件大小
     * @return 格式化后的值
     */
    public static String formatSize(final Integer size) {
        String size_format = "";
        if (size != null&&!size.equals("")) {
            DecimalFormat df = new DecimalFormat("####.##");
            // Null, zero, and values of 1024×1024×1024 or more fall through and return the empty
            // string. For example, 1536 gives 1536/1024 = 1, so it is formatted as "1.5KB", while
            // 500 gives "500B".
            if (size != 0) {
                if ((size / 1024) == 0) {
                    size_format = size + "B";
                } else if ((size / (1024 * 1024)) == 0) {
                    size_format = df.format((size * 1.0) / 1024) + "KB";
                } else if ((size / (1024 * 1024 * 1024)) == 0) {
                    size_format = df.format((size * 1.0) / (1024 * 1024)) + "MB";
                }
            }
        }
        return size_format;
    }
}
