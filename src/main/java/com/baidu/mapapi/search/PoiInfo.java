package com.baidu.mapapi.search;

import com.baidu.mapapi.model.LatLng;

/**
 * POI 搜索结果
 */
public class PoiInfo {
  /**
   * Fields are package-private so classes in this package can fill id and timeStamp, which have no
   * public setters.
   */
  String id;
  String name;
  LatLng location;
  String address;
  String city;
  long timeStamp;
  String uid;

  /**
   * 获取 POI 的名称
   */
  public String getName() {
    return name;
  }

  /**
   * 获取 POI 的坐标
   */
  public LatLng getLocation() {
    return location;
  }

  /**
   * 获取 POI 的地址
   */
  public String getAddress() {
    return address;
  }

  /**
   * 获取 POI 的所在城市
   */
  public String getCity() {
    return city;
  }

  /**
   * 设置 POI 坐标
   */
  public PoiInfo setLocation(LatLng location) {
    // Setters return this so calls can be chained, for example new
    // PoiInfo().setName(n).setCity(c).
    this.location = location;
    return this;
  }

  /**
   * 设置 POI 名称
   */
  public PoiInfo setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * 设置 POI 地址
   */
  public PoiInfo setAddress(String address) {
    this.address = address;
    return this;
  }

  /**
   * 设置 POI 所在城市
   */
  public PoiInfo setCity(String city) {
    this.city = city;
    return this;
  }

  /**
   * 设置 uid
   */
  public PoiInfo setUid(String uid) {
    this.uid = uid;
    return this;
  }

  /**
   * 获取 id
   */
  public String getID() {
    return id;
  }

  /**
   * 获取 时间戳
   */
  public long getTimeStamp() {
    return timeStamp;
  }

  /**
   * 获取 uid
   */
  public String getUid(){
    return uid;
  }
}
