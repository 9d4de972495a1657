/*
 * Computes a rectangle's area from two corners. A northwest corner takes the northeast latitude
 * and the southwest longitude, and the two sides are measured with DistanceCalc.distance. Their
 * product is returned, or 0 for a null corner or a zero side.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * 矩形面积
 *
 */
public class AreaCalc {

    /**
     * 计算矩形面积
     * @param northEast 经纬度地理坐标
     * @param southwest 经纬度地理坐标
     * @return 矩形面积，任一坐标为空或边长为 0 时返回 0
     */
    public static double area(LatLng northEast , LatLng southwest) {
        if (northEast == null || southwest == null) {
            return 0.0d;
        }

        LatLng northwest = new LatLng(northEast.latitude, southwest.longitude);
        double height = DistanceCalc.distance(northwest, southwest);
        double width = DistanceCalc.distance(northEast, northwest);
        if (height == 0.0d || width == 0.0d) {
            return 0.0d;
        }

        return height*width;
    }
}
