package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * 此类用来描述定义Dot所用到的参数集合<br>
 * 用此类来定义点<br>
 * <p>
 * <strong>定义点示例</strong>
 * 
 * <pre>
 * LatLng pt = new LatLng(39.963175, 116.400244);
 * DotOptions dot = new DotOptions().setCenter(pt).setColor(
 *				Color.BLACK).setRadius(6);
 * </pre>
 * 
 * </p>
 * 
 * @see #setCenter(LatLng)
 * @see #setRadius(int)
 * @see #setColor(int)
 * @see Dot
 * @see OverlayOptions
 */
public final class DotOptions extends OverlayOptions {
	private LatLng center;
	/**
	 * Defaults to 5 so a dot has a usable size even if setRadius is never called.
	 */
	private int radius = 5;
	/**
	 * The default color is opaque black in ARGB form.
	 */
	private int color = 0xFF000000;
	Bundle extraInfo;
	boolean visible = true;
	int zIndex;
	
	/**
	 * 获取点的中心点坐标
	 * @return center
	 */
	public LatLng getCenter() {
		return center;
	}

	/**
	 * 获取点颜色
	 * @return color
	 */
	public int getColor() {
		return color;
	}

	/**
	 * 获取点的半径
	 * @return radius
	 */
	public int getRadius() {
		return radius;
	}

	/**
	 * 获取点是否可见的状态
	 * @return visible
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * 获取点的Z轴值
	 * @return zIndex
	 */
	public int getZIndex() {
		return zIndex;
	}

	/**
	 * 获取Bundle对象
	 * @return extraInfo
	 */
	public Bundle getExtraInfo() {
		return extraInfo;
	}

	/**
	 * 设置点是否可见
	 * @param visible 是否可见，true表示可见，false反之
	 * @return 该 DotOptions 对象
	 */
	public DotOptions setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}

	/**
	 * 设置点中心点坐标，不能为null
	 * 
	 * @param center
	 *            点中心点坐标
	 * @return 该 DotOptions 对象
	 */
	public DotOptions setCenter(LatLng center) {
		// Fails fast here rather than letting a null center reach the overlay.
		if (center == null) {
			throw new IllegalArgumentException("dot center can not be null");
		}

		this.center = center;
		return this;
	}

	/**
	 * 设置点颜色
	 * 
	 * @param color
	 *            点颜色
	 * @return 该 DotOptions 对象
	 */
	public DotOptions setColor(int color) {
		this.color = color;
		return this;
	}

	/**
	 * 设置点半径，不大于0的值被忽略
	 * 
	 * @param radius
	 *            点半径
	 * @return 该 DotOptions 对象
	 */
	public DotOptions setRadius(int radius) {
		// Zero or negative values are ignored and the previous radius is kept, so the radius
		// always stays positive.
		if (radius > 0) {
			this.radius = radius;
		}
		return this;
	}

	/**
	 * 设置点Z轴
	 * @param zIndex 设置Z轴指数
	 * @return 该 DotOptions 对象
	 */
	public DotOptions setZIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	/***
	 * bundle信息，用于存储一些额外信息
	 * @param extraInfo Bundle对象
	 * @return 该 DotOptions 对象
	 */
	public DotOptions setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
		return this;
	}

	/**
	 * Transfers the current option values to a new Dot. The Bundle is assigned by reference, so
	 * the options and the dot share it.
	 */
	@Override
	Overlay toOverlay() {
		Dot dot = new Dot();
		dot.visible = this.visible;
		dot.zIndex = this.zIndex;
		dot.extraInfo = this.extraInfo;
		dot.color = this.color;
		dot.center = this.center;
		dot.radius = this.radius;
		return dot;
	}

	/**
	 * 创建 DotOptions 对象
	 */
	public DotOptions() {
	}
}
