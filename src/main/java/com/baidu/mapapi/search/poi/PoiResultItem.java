/*
 * Plain data holder for one POI search hit, with public mutable fields that are set and read
 * directly and no methods of its own.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiResultItem {
    /**
     * POI的唯一标识符
     */
    public String uid;
    /**
     * POI名称
     */
    public String name;
    /**
     * POI地址
     */
    public String address;
    public String city;

    /**
     * POI定位点
     */
    public LatLng location;
    public String tag;
    /**
     * Primitive fields default to zero or false until they are assigned.
     */
    public double distance;
    public int type;
    public int priceLevel;
    public String postCode;
    public boolean hasDetail;
    public boolean hasIndoor;
    public int pageIndex;
    public int rating;
    public String phoneNumber;
    public boolean isOpen;
}
