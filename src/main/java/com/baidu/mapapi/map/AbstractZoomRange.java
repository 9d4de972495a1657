/*
 * Leaves the zoom bounds to subclasses and requires a title.
 */
package com.baidu.mapapi.map;

/**
 * 缩放级别范围抽象类
 */
public abstract class AbstractZoomRange implements ZoomRange {
    public abstract String getTitle();
}
