package com.baidu.mapapi.search.poi;

/** <p>Title: PoiSortType</p>
 * <p>Description: POI搜索排序类型</p>
*/

public enum PoiSortType {
    /**
     * Constant order fixes ordinal values; reordering changes ordinal results.
     */
    comprehensive,//默认综合排序
    distance_from_near_to_far,//距离由近到远排序 Poi搜索
}
