package com.baidu.mapapi.map;

/**
 * 缩放级别范围
 */
public interface ZoomRange {
    /**
     * 获取地图缩放最小级别
     */
    int getMinZoom();

    /**
     * 获取地图缩放最大级别
     */
    int getMaxZoom();
}
