package com.baidu.mapapi.map;

import com.baidu.platform.comapi.map.s;

/**
 * MapUiSettings，控制地图手势控制
 */

public final class MapUiSettings {
    // 地图界面控制类
    private s mapControl = null;
    /**
     * <p/>
     * 构造一个地图界面管理实例，此方法为内部方法
     *
     * @param mapControl 地图界面控制类
     */
    MapUiSettings(s mapControl) {
        // Every getter and setter delegates straight to this control object, and none of them
        // checks it for null, so it has to be non-null.
        this.mapControl = mapControl;
    }

    /**
     * <p/>
     * 获取地图允许平移手势的状态
     *
     * @return 地图允许平移手势的状态
     */
    public boolean isScrollEnabled() {
        // Each getter asks the control object for its current state on every call and caches
        // nothing here, so a value set elsewhere on the same control shows up here.
        return mapControl.isScrollEnabled();
    }

    /**
     * <p/>
     * 获取地图允许旋转手势的状态
     *
     * @return 地图允许旋转手势的状态
     */
    public boolean isRotateEnabled() {
        return mapControl.isRotateEnabled();
    }

    /**
     * <p/>
     * 获取地图允许缩放手势的状态
     *
     * @return 地图允许缩放手势的状态
     */
    public boolean isZoomEnabled() {
        return mapControl.isZoomEnabled();
    }

    /**
     * <p/>
     * 获取地图允许俯视手势的状态
     *
     * @return 地图允许俯视手势的状态
     */
    public boolean isOverlookEnabled() {
        return mapControl.isOverlookEnabled();
    }

    /**
     * <p/>
     * 获取地图允许指南针的状态
     *
     * @return 地图允许指南针的状态
     */
    public boolean isCompassEnabled(){
        return mapControl.isCompassEnabled();
    }

    /**
     * <p/>
     * 统一启用所有手势监听状态
     *
     * @param enabled true 启用， false 禁用
     */
    public void setAllGesturesEnabled(boolean enabled) {
        // This covers scroll, zoom, rotate and overlook gestures only. The compass setting is left
        // as it was, because it is a display option rather than a gesture.
        setScrollEnabled(enabled);
        setZoomEnabled(enabled);
        setRotateEnabled(enabled);
        setOverlookEnabled(enabled);
    }

    /**
     * <p/>
     * 设置是否显示指南针图标
     *
     * @param enabled true 显示， false 隐藏
     */
    public void setCompassEnabled(boolean enabled) {
        mapControl.setCompassEnabled(enabled);
    }

    /**
     * <p/>
     * 设置地图允许平移手势状态
     *
     * @param enabled true 允许， false 禁止
     */
    public void setScrollEnabled(boolean enabled) {
        mapControl.setScrollEnabled(enabled);
    }

    /**
     * <p/>
     * 设置地图允许缩放状态
     *
     * @param enabled true 允许， false 禁止
     */
    public void setZoomEnabled(boolean enabled) {
        mapControl.setZoomEnabled(enabled);
    }

    /**
     * <p/>
     * 设置地图允许旋转状态
     *
     * @param enabled true 允许， false 禁止
     */
    public void setRotateEnabled(boolean enabled) {
        mapControl.setRotateEnabled(enabled);
    }

    /**
     * <p/>
     * 设置地图允许俯视手势是否可用标识，true标识可用，false标识不可用
     *
     * @param enabled true 允许， false 禁止
     */
    public void setOverlookEnabled(boolean enabled) {
        mapControl.setOverlookEnabled(enabled);
    }

}
