package com.baidu.mapapi.util;

/**
 * 地图API运行时异常
 */
public class MapException extends RuntimeException {

    /**
     * Unchecked, so callers of map API methods need not declare it.
     */
    public MapException() {
        super();
    }

    public MapException(String detailMessage) {
        super(detailMessage);
    }

}
