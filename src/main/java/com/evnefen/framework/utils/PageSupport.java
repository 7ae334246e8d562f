/*
 * Converts a Spring Data page into the framework's Page, turning the 0-based page number into a
 * 1-based one; for example, number 0 becomes pageNo 1.
 */
package com.evnefen.framework.utils;

/**
 * 分页结果的转化
 *
 * @param <T>
 */
public class PageSupport<T> {

    public Page<T> buildPage(org.springframework.data.domain.Page<T> springPage) {
        Page<T> p = new Page<T>(springPage.getSize());
        p.setResult(springPage.getContent());//设置记录
        p.setPageNo(springPage.getNumber() + 1);//数据库从0开始 前台从1开始
        p.setTotalCount(springPage.getTotalElements());//总记录数
        return p;
    }

}
