package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * POI简容信息，包括：POI ID， POI 名字，POI位置坐标点
 */
public class PoiSimpleInfo{
	/**
	 * Plain holder with public fields; any field may be null until assigned.
	 */
	public String uid;
	public String name;
	public LatLng location;
}
