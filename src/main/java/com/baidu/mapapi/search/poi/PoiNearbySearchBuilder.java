package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/** <p>Title: PoiNearbySearchBuilder</p>
 * <p>Description: 周边检索构造器</p>
*/

public class PoiNearbySearchBuilder {
    String keyword = null;
    LatLng location = null;
    /**
     * A radius of -1 marks it as not set; any int passed to the setter replaces it unchecked.
     */
    int radius = -1;
    /**
     * Zoom defaults to 12 and has no setter.
     */
    float zoomLevel = 12.0f;
    int pageNum = 0;
    int pageCapacity = 10;
    /**
     * Sort defaults to comprehensive, matching the first enum constant.
     */
    PoiSortType sortType = PoiSortType.comprehensive;

    /**
     * 圆形范围位置 中心,输入范围（必填）
     * @param center
     * @return
     */
    public PoiNearbySearchBuilder setLocation(LatLng center) {
        this.location = center;
        return this;
    }

    /**
     * 搜索方式 默认综合排序,输入范围（必填）
     * @param sortType
     * @return
     */
    public PoiNearbySearchBuilder setSortType(PoiSortType sortType) {
        // A null sort type is ignored so the field never becomes null; the previous value stays.
        if (sortType != null) {
            this.sortType = sortType;
        }
        return this;
    }

    /**
     * 设置 检索关键字
     * @param keyword
     * @return
     */
    public PoiNearbySearchBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * 圆形区域搜索半径（必填）
     * @param radius
     * @return
     */
    public PoiNearbySearchBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }


    /**
     * 分页加载页码
     * @param pageNum
     * @return
     */
    public PoiNearbySearchBuilder setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    /**
     * 每页容量
     * @param pageCapacity
     * @return
     */
    public PoiNearbySearchBuilder setPageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
