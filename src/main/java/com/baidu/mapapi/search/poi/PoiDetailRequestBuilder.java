package com.baidu.mapapi.search.poi;

/** <p>Title: PoiDetailRequestBuilder</p>
*/

public class PoiDetailRequestBuilder {
    String uid;
    /**
     * Defaults to false and no setter changes it.
     */
    boolean enabled;

    /**
     * 设置Poi搜索返回结果中获取的poi Id
     * @param uid poi搜索返回结果中获取的poi Id
     * @return Poi详细信息搜索条件的构造器，用于设置Poi详细信息搜索条件的参数
     */
    public PoiDetailRequestBuilder setUid(String uid) {
        // Stored as given, including null.
        this.uid = uid;
        return this;
    }


}
