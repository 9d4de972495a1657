package com.baidu.mapapi.util;

import com.baidu.platform.comjni.tools.b_2;

/**
 * @Description: 获取系统信息相关工具类
 */
public class PlatformUtils {

    /**
     * 获取系统信息
     */
    public static String getSysInfo() {
        // Returns whatever b_2.a() yields, unchanged; this class adds no caching or formatting.
        return b_2.a();
    }

}
