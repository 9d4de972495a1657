package com.baidu.mapapi.map;

/**
 * <p>
 * 由子类实现的数据提供抽象类
 * </p>
 */
public abstract class j implements aq {
    /**
     * 根据x,y,zoom 返回对应的数据
     *
     * @param x  x 值
     * @param y  y 值
     * @param zoom 级别
     * @return 对应的数据
     */
    public abstract an getTile(int x, int y, int zoom);
}
