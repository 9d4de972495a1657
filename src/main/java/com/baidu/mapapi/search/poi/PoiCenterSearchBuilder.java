package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/** <p>Title: PoiCenterSearchBuilder</p>
 * <p>Description: 区域检索构造器</p>
*/

public class PoiCenterSearchBuilder {
    String city = null;
    String keyword = null;
    /**
     * Zoom defaults to 12 and has no setter, so it keeps that value.
     */
    float zoomLevel = 12.0f;
    /**
     * Center has no setter and always stays null in the shown code.
     */
    LatLng center = null;
    int pageNum = 0;
    int pageCapacity = 10;

    public PoiCenterSearchBuilder() {
    }

    /**
     * 设置 检索所在城市
     * @param city
     * @return
     */
    public PoiCenterSearchBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    /**
     * 设置 检索关键字
     * @param keyword
     * @return
     */
    public PoiCenterSearchBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * 分页加载页码
     * @param pageNum
     * @return
     */
    public PoiCenterSearchBuilder setPageNum(int pageNum) {
        // No range check; values pass through unchanged.
        this.pageNum = pageNum;
        return this;
    }

    /**
     * 每页容量
     * @param pageCapacity
     * @return
     */
    public PoiCenterSearchBuilder setPageCapacity(int pageCapacity) {
        // Defaults to ten per page; zero or negative values are stored as given.
        this.pageCapacity = pageCapacity;
        return this;
    }
}
