package com.baidu.mapapi.search.district;

/**
 * 行政区划检索结果回调接口
 *
 */
public interface DistrictResultListener {

    /**
     * 获取行政区划检索结果
     * @param districtResult 行政区划检索结果对象
     */
	public void onGetDistrictResult(DistrictResult districtResult);
}
