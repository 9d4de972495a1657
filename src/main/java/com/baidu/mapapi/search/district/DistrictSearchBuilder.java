package com.baidu.mapapi.search.district;

/**
 * Fields are package-private with no defaults, so an unset keyword or city stays null when read by
 * code in this package.
 */
public class DistrictSearchBuilder {
    String keyword;
    String city;

    /**
     * 设置 行政区划关键字
     * @param keyword
     * @return
     */
    public DistrictSearchBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * 設置 父行政区划较验关键字
     * @param city
     * @return
     */
    public DistrictSearchBuilder setCity(String city) {
        this.city = city;
        return this;
    }


}
