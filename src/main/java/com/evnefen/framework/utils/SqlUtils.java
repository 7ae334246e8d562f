/*
 * Light inspection of SQL text. The is* methods test, after trimming and ignoring case, whether a
 * statement starts with insert, update or delete followed by a space. The parse methods find
 * single-quoted spans and the positions of a keyword outside those spans.
 */
package com.evnefen.framework.utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SqlUtils {

    public static final String INSERT_PREFIX = "insert ";

    public static final String UPDATE_PREFIX = "update ";

    public static final String DELETE_PREFIX = "delete ";

    /**
     * 判断是否Insert操作
     */
    public static boolean isInsert(String sql) {
        return startWithIgnorecaseWithTrim(sql, INSERT_PREFIX);
    }

    /**
     * 判断是否为update操作
     */
    public static boolean isUpdate(String sql) {
        return startWithIgnorecaseWithTrim(sql, UPDATE_PREFIX);
    }

    /**
     * 判断是否Delete操作
     */
    public static boolean isDelete(String sql) {
        return startWithIgnorecaseWithTrim(sql, DELETE_PREFIX);
    }

    /**
     * 获取sql中所有单引号对的位置区间列表
     */
    public static List<int[]> parseSingleQuotes(String sql) {
        List<int[]> ls = new ArrayList<int[]>();
        String quote = "'";
        // Quotes pair up in order, each with the next one. In the main example the quotes at 16,
        // 17, 18, 30, 31 and 32 give spans [16,17], [18,30] and [31,32]; an unmatched last quote
        // is dropped.
        int i = sql.indexOf(quote);
        // 还未到最后
        while (i > 0) {
            int j = sql.indexOf(quote, i + 1);
            // 没有配对的引号
            if (j < 0) {
                break;
            }
            if(i < j) {
                ls.add(new int[] { i, j });
            }
            i = sql.indexOf(quote, j + 1);
        }
        return ls;
    }

    /**
     * 获取关键字在sql中除引号区间内的坐标列表
     */
    public static List<Integer> parseKeyworkdIndex(String sql, String keyword, List<int[]> ranges) {
        List<Integer> ls = new ArrayList<Integer>();
        // A hit is skipped when it lies strictly between a span's two quote positions; with the
        // main example's spans, where at 23 falls inside [18,30] and is skipped, while the two
        // later hits are kept.
        int i = StringUtils.indexOfIgnoreCase(sql, keyword);
        // 还未到最后
        while (i > 0) {
            boolean notInRange = true;
            for (int[] range : ranges) { // 一一比较查看是否在区间内
                if (i > range[0] && i < range[1]) {
                    notInRange = false;
                    break;
                }
            }
            // 在区间外
            if (notInRange) {
                ls.add(i);
            }
            // 索引继续
            i = StringUtils.indexOfIgnoreCase(sql, keyword, i + 1);
        }
        return ls;
    }

    /* 开头,忽略大小 */
    private static boolean startWithIgnorecaseWithTrim(String src, String substring) {
        if (src == null) {
            return false;
        } else {
            src = src.trim();
        }
        if (substring == null) {
            return false;
        } else if (src.startsWith(substring)) {
            return true;
        }else if (src.length() < substring.length()) {
            return false;
        } else {
            return src.substring(0, substring.length()).toLowerCase().equals(substring.toLowerCase());
        }
    }

    /**
     * Prints 2: the sample's where keywords that lie outside its quoted literal.
     */
    public static void main(String[] args) {
        String sql = "update tt set a='''aaa where =''' where a in (select a from e where 1=1)";
        List<int[]> al = parseSingleQuotes(sql);
        List<Integer> bl = parseKeyworkdIndex(sql, "where", al);
        System.out.println(bl.size());
    }
}
