/*
 * Collects city, keyword, tag and paging values through chained setters, each storing its argument
 * unchecked and returning this so calls can be strung together.
 */
package com.baidu.mapapi.search.poi;

/** <p>Title: PoiKeywordSearchBuilder</p>
*/

public class PoiKeywordSearchBuilder {
    String city;
    String keyword;
    String tag;
    /**
     * Paging defaults to page 0 with 10 items per page when the setters are not called.
     */
    int pageNum = 0;
    int pageCapacity = 10;



    public PoiKeywordSearchBuilder() {
    }

    public PoiKeywordSearchBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public PoiKeywordSearchBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiKeywordSearchBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public PoiKeywordSearchBuilder setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiKeywordSearchBuilder setPageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
