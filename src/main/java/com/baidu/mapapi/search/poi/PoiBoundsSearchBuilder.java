package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLngBounds;

/** <p>Title: PoiBoundsSearchBuilder</p>
 * <p>Description: 矩形范围检索构造器</p>
*/

public class PoiBoundsSearchBuilder {
    LatLngBounds bounds = null;
    String keyword = null;
    /**
     * Defaults apply when setters are skipped: zoom 12, page 0, ten results per page. Zoom has no
     * setter here.
     */
    float zoomLevel = 12.0f;
    int pageNum = 0;
    int pageCapacity = 10;

    /**
     * 设置 检索关键字
     *
     * @param keyword
     * @return
     */
    public PoiBoundsSearchBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * 矩形范围位置 中心,输入范围（必填）
     * @param bounds
     * @return
     */
    public PoiBoundsSearchBuilder setBounds(LatLngBounds bounds) {
    	// Bounds default to null and no check is made here, so an unset range stays null.
    	this.bounds = bounds;
        return this;
    }


    /**
     * 分页加载页码
     *
     * @param pageNum
     * @return
     */
    public PoiBoundsSearchBuilder setPageNum(int pageNum) {
        // Page index starts at 0 by default; negative values are stored as given.
        this.pageNum = pageNum;
        return this;
    }

    /**
     * 每页容量
     *
     * @param pageCapacity
     * @return
     */
    public PoiBoundsSearchBuilder setPageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
    
    
}
