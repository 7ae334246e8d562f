/*
 * Carries one penalty record as ten String properties with plain accessors and no logic. There is
 * no constructor, so every field starts as null. Dates, the entry time and the violation count are
 * all kept as text, so any date parsing, range checking or counting is up to the caller.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * @ClassName OnesiteTkPunishWqo
 * 外车处罚名单
 */
public class OnesiteTkPunishWqo implements Serializable {
    /**
     * 企业名称
     */
    private String companyNamec;
    /**
     * 处罚日期
     */
    private String endDate;
    /**
     * 违章次数
     */
    private String peccancy;
    /**
     * 违章地点
     */
    private String punishLocation;
    /**
     * 处罚原因
     */
    private String punishReason;
    /**
     * 处罚入闸时间
     */
    private String punishTime;
    /**
     * 处罚用户id
     */
    private String punishUserid;
    /**
     * 车牌
     */
    private String truckLicense;
    /**
     * 违章开始日期
     */
    private String startDate;
    /**
     * 车辆编号
     */
    private String truckNo;

    /**
     * Accessors are declared in a different order from the fields, which affects neither default
     * Java serialization nor mapping by property name.
     */
    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    /**
     * startDate and endDate are independent strings, and nothing checks that either is a valid
     * date or that the start comes before the end.
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPunishLocation() {
        return punishLocation;
    }

    public void setPunishLocation(String punishLocation) {
        this.punishLocation = punishLocation;
    }

    public String getPunishReason() {
        return punishReason;
    }

    public void setPunishReason(String punishReason) {
        this.punishReason = punishReason;
    }

    public String getTruckLicense() {
        return truckLicense;
    }

    public void setTruckLicense(String truckLicense) {
        this.truckLicense = truckLicense;
    }

    /**
     * punishTime is stored as given, with no format or time zone applied.
     */
    public String getPunishTime() {
        return punishTime;
    }

    public void setPunishTime(String punishTime) {
        this.punishTime = punishTime;
    }

    public String getPunishUserid() {
        return punishUserid;
    }

    public void setPunishUserid(String punishUserid) {
        this.punishUserid = punishUserid;
    }

    /**
     * peccancy is text, so compareTo puts "12" before "9". Parse it to a number before comparing
     * or summing counts.
     */
    public String getPeccancy() {
        return peccancy;
    }

    public void setPeccancy(String peccancy) {
        this.peccancy = peccancy;
    }

    /**
     * The getter and setter keep the field's exact spelling, so bean mapping uses the property key
     * companyNamec.
     */
    public String getCompanyNamec() {
        return companyNamec;
    }

    public void setCompanyNamec(String companyNamec) {
        this.companyNamec = companyNamec;
    }
}
