package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * 坐标系转换类
 *
 */
public class CoordinateConverter {
    /**
     * 坐标类型
     */
    public enum CoordType {
        /** 按 wgs84 转换 */
        GPS,
        /** 按 gcj02 转换 */
        COMMON
    }

    private LatLng source; //须要转换的坐标源
    private CoordType coordType; //坐标类型

    /**
     * 按 wgs84 类型转换坐标
     *
     * @param sourceLatLng sourceLatLng待转换坐标
     * @return LatLng目标坐标
     */
    private static LatLng fromWgs84(LatLng sourceLatLng) {
        return convert(sourceLatLng, "wgs84");
    }

    /**
     * 按 gcj02 类型转换坐标
     *
     * @param sourceLatLng 待转换坐标
     * @return LatLng 目标坐标
     */
    private static LatLng fromGcj02(LatLng sourceLatLng) {
        return convert(sourceLatLng, "gcj02");
    }

    /**
     * 坐标转换方法
     *
     * @param sourceLatLng 待转换坐标
     * @param mode 坐标类型名
     * @return 转换后的坐标，失败时为 null
     */
    private static LatLng convert(LatLng sourceLatLng, String mode) {
        // Stays null when the source is null or the conversion returns nothing, so callers must
        // handle a null result.
        LatLng latLng = null;
        if (sourceLatLng != null) {
            // Coordinates are narrowed to float, longitude first, so precision beyond float is
            // lost before conversion.
            com.baidu.mapapi.model.a.c_2 convertedPoint = com.baidu.mapapi.model.a_2.a((float) sourceLatLng.longitude,
                    (float) sourceLatLng.latitude, mode);
            if (convertedPoint != null) {
                // The two values are passed in the order getY then getX; swapping them would swap
                // the axes of the result.
                com.baidu.mapapi.model.a.a_2 point = new com.baidu.mapapi.model.a.a_2(convertedPoint.getY(), convertedPoint.getX());
                latLng = com.baidu.mapapi.model.a_2.f(point);
            }
        }
        return latLng;
    }

    /**
     * 设置 需要转换的坐标
     *
     * @param sourceLatLng 待转换坐标
     * @return 当前转换器
     */
    public CoordinateConverter setSource(LatLng sourceLatLng) {
        this.source = sourceLatLng;
        // Returns this so the setter calls can be chained before getConverted.
        return this;
    }


    /**
     * 返回转换后的坐标
     *
     * @return LatLng 转换后的坐标
     */
    public LatLng getConverted() {
        LatLng converted = null;
        if (source != null) {
            // 未设置坐标类型时按 GPS 处理
            if (coordType == null) {
                // The GPS default is written back to the field, so later calls keep using GPS
                // until setCoordType is called.
                coordType = CoordType.GPS;
            }

            // Any type other than COMMON and GPS leaves the result null.
            switch (coordType) {
                case COMMON:
                    converted = fromGcj02(source);
                    break;
                case GPS:
                    converted = fromWgs84(source);
                    break;
            }
        }
        return converted;
    }

    /**
     * 设置坐标类型
     *
     * @param coordType 坐标类型
     * @return 当前转换器
     */
    public CoordinateConverter setCoordType(CoordType coordType) {
        this.coordType = coordType;
        return this;
    }

}
