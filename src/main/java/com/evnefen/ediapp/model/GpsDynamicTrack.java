/*
 * Holds one GPS position report for a device, with movement, fuel, alarm and efence in/out data,
 * as a mutable bean. It has a getter and setter per field and only the implicit no-argument
 * constructor. Most values are typed: coordinates and distances are Double, speed and direction
 * Long, efence ids BigDecimal, and efence times Date, while locationTime stays a String. Every
 * field is a wrapper or reference type, so a fresh instance holds null everywhere rather than
 * zero.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class GpsDynamicTrack implements Serializable {
    /**
     * Fixed at 1, so adding or removing fields does not change the serialization id. Older
     * serialized copies still load, with any newly added fields left null.
     */
    private static final long serialVersionUID = 1L;

    //GPS设备id
    private Long gpsDeviceId;

    //车辆位置时间
    private String locationTime;

    //位置
    private String currentLocation;

    //经度
    private Double longitude;

    //纬度
    private Double latitude;

    //速度
    private Long speed;

    //方向
    private Long direction;

    //方向名称
    private String directionName;

    //距离
    private Double distance;

    //状态
    private String status;

    /**
     * The photo flag is text, not Boolean, and is set independently of photoFile; nothing keeps
     * the two consistent.
     */
    private String hasPhoto;
    private String photoFile;

    //告警
    private String alarm;

    //定位状态
    private Byte locationStatus;

    /**
     * The fuel and mileage values are Double wrappers. Unboxing one into a primitive double while
     * it is null throws NullPointerException.
     */
    private Double oil;
    private Double todayFuelCons;
    private Double todayMileages;

    //温度
    private String wendu;

    /**
     * A Double like distance; null means unset, which is distinct from 0.0.
     */
    private Double stopTime;


    /**
     * enLon and enLat are stored apart from longitude and latitude; no setter derives one pair
     * from the other.
     */
    private Double enLon;
    private Double enLat;


    /**
     * efenceId and efenceInterval are BigDecimal, so compare them with compareTo. For example,
     * equals treats 1.0 and 1.00 as different because their scales differ.
     */
    private BigDecimal efenceId;
    /**
     * inTime, outTime and backdoorOpentime are mutable Date objects stored by reference, and no
     * setter or getter copies them. Changing a Date after setting it, or one obtained from a
     * getter, therefore changes this record too.
     */
    private Date inTime;
    private Date outTime;
    private BigDecimal efenceInterval;
    /**
     * Text rather than Boolean, so null, empty and any other string are all possible values.
     */
    private String inFlag;
    private Date backdoorOpentime;

    /**
     * A String, unlike the Long gpsDeviceId, so the two identifiers cannot be compared without
     * conversion.
     */
    private String dispatchId;



    public Long getGpsDeviceId() {
        return gpsDeviceId;
    }

    public void setGpsDeviceId(Long gpsDeviceId) {
        this.gpsDeviceId = gpsDeviceId;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the Long as stored. Null means no speed was set, which is distinct from a speed of
     * 0, and unboxing null into long throws.
     */
    public Long getSpeed() {
        return speed;
    }

    public void setSpeed(Long speed) {
        this.speed = speed;
    }

    public Long getDirection() {
        return direction;
    }

    public void setDirection(Long direction) {
        this.direction = direction;
    }

    public String getDirectionName() {
        return directionName;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHasPhoto() {
        return hasPhoto;
    }

    public void setHasPhoto(String hasPhoto) {
        this.hasPhoto = hasPhoto;
    }

    public String getPhotoFile() {
        return photoFile;
    }

    public void setPhotoFile(String photoFile) {
        this.photoFile = photoFile;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public Double getOil() {
        return oil;
    }

    public void setOil(Double oil) {
        this.oil = oil;
    }

    /**
     * Byte holds -128 to 127, and unboxing a null value into a primitive byte throws
     * NullPointerException.
     */
    public Byte getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(Byte locationStatus) {
        this.locationStatus = locationStatus;
    }

    public Double getTodayFuelCons() {
        return todayFuelCons;
    }

    public void setTodayFuelCons(Double todayFuelCons) {
        this.todayFuelCons = todayFuelCons;
    }

    public Double getTodayMileages() {
        return todayMileages;
    }

    public void setTodayMileages(Double todayMileages) {
        this.todayMileages = todayMileages;
    }

    public String getWendu() {
        return wendu;
    }

    public void setWendu(String wendu) {
        this.wendu = wendu;
    }

    public Double getStopTime() {
        return stopTime;
    }

    public void setStopTime(Double stopTime) {
        this.stopTime = stopTime;
    }

    public Double getEnLon() {
        return enLon;
    }

    public void setEnLon(Double enLon) {
        this.enLon = enLon;
    }

    public Double getEnLat() {
        return enLat;
    }

    public void setEnLat(Double enLat) {
        this.enLat = enLat;
    }

    public BigDecimal getEfenceId() {
        return efenceId;
    }

    public void setEfenceId(BigDecimal efenceId) {
        this.efenceId = efenceId;
    }

    public Date getInTime() {
        return inTime;
    }

    /**
     * Stores the caller's Date itself, so later changes to that object show up here.
     */
    public void setInTime(Date inTime) {
        this.inTime = inTime;
    }

    public Date getOutTime() {
        return outTime;
    }

    public void setOutTime(Date outTime) {
        this.outTime = outTime;
    }

    public BigDecimal getEfenceInterval() {
        return efenceInterval;
    }

    public void setEfenceInterval(BigDecimal efenceInterval) {
        this.efenceInterval = efenceInterval;
    }

    public String getInFlag() {
        return inFlag;
    }

    public void setInFlag(String inFlag) {
        this.inFlag = inFlag;
    }

    public Date getBackdoorOpentime() {
        return backdoorOpentime;
    }

    public void setBackdoorOpentime(Date backdoorOpentime) {
        this.backdoorOpentime = backdoorOpentime;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }
}
