/*
 * Builds Oracle SQL strings that wrap a query for paging by rownum and for counting its rows.
 */
package com.evnefen.framework.utils;

import org.apache.commons.lang.RandomStringUtils;

public class PageHelper {

    public static String generateOraclePagedSql(String sql, int pageSize, int pageNo) {
        // Page numbers are 1-based: pageSize 10 and pageNo 3 give lower 21 and upper 30, so rows
        // 21 to 30 are returned.
        int lower = (pageNo - 1) * pageSize + 1;
        StringBuffer sb = new StringBuffer();
        // A random five-letter alias names the inner query, which makes a clash with aliases in
        // the given SQL unlikely.
        String tableAlias = "t_" + RandomStringUtils.randomAlphabetic(5);
        sb.append("select * from (")
            .append("select ")
            .append(tableAlias)
            .append(".*")
            .append(",rownum as rn from (")
            .append(sql)
            .append(") ")
            .append(tableAlias)
            .append(") ")
            .append("where rn>=")
            .append(lower)
            .append(" and rn<=")
            .append(lower + pageSize - 1);
        return sb.toString();
    }
    
    public static String generateCountSql(String sql){
        StringBuffer sb = new StringBuffer();
        sb.append("select count(*) from (")
        .append(sql)
        .append(")");
        return sb.toString();
    }
    
    /**
     * Prints the paged SQL for the first page of ten rows.
     */
    public static void main(String[] args) {
        String sql = PageHelper.generateOraclePagedSql("select t.* from act_inventory t", 10, 1);
        System.out.println(sql);
    }
}
