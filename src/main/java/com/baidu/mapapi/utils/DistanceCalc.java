/*
 * Measures the distance between two coordinates by converting each LatLng with a_2.q and returning
 * what a_2.a gives for the pair; -1 marks a null argument or a null conversion result, and a_2.a
 * is then not called.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * 两经纬度间距离工具类
 *
 */
public class DistanceCalc {
    /**
     * 输出两点间距离
     * @param first  经纬度地理坐标1
     * @param second 经纬度地理坐标2
     * @return  地理坐标间距，无法计算时返回 -1
     */
    public static double distance(LatLng first , LatLng second) {
        if (first == null || second == null) {
            return -1d;
        }

        double result = -1;

        com.baidu.mapapi.model.a.c_2 firstPt = com.baidu.mapapi.model.a_2.q(first);
        com.baidu.mapapi.model.a.c_2 secondPt = com.baidu.mapapi.model.a_2.q(second);

        if (firstPt == null || secondPt == null) {
            return -1d;
        }

        result = com.baidu.mapapi.model.a_2.a(firstPt, secondPt);
        return result;
    }

}
