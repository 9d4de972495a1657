package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * 此类用来描述定义Circle所用到的参数集合<br>
 * 用此类来定义圆<br>
 * <p>
 * <strong>定义圆示例</strong><br>
 * 
 * <pre>
 * 
 * LatLng centerPt = new LatLng(39.90923, 116.447428);
 * CircleOptions mCircleOptions = new CircleOptions().setCenter(centerPt)
 *        .setRadius(1400).setFillColor(0xAAFFFF00);
 * </pre>
 * 
 * </p>
 * 
 * @see Circle
 * @see Stroke
 * @see Overlay
 * @see OverlayOptions
 */
public final class CircleOptions extends OverlayOptions {
	private static final String TAG = CircleOptions.class.getSimpleName();
	/**
	 * Stays null until setCenter is called; setCenter itself rejects null.
	 */
	private LatLng center;
	/**
	 * Unlike DotOptions, no range check is applied, so zero or negative values pass through
	 * unchanged.
	 */
	private int radius;
	/**
	 * The default fill is opaque black in ARGB form; the alpha byte must be set for a visible
	 * fill.
	 */
	private int fillColor = 0xFF000000;
	private Stroke stroke;
	Bundle extraInfo;
	boolean visible = true;
	int zIndex;

	/**
	 * 获取中心点坐标
	 * @return center
	 */
	public LatLng getCenter() {
		return center;
	}

	/**
	 * 获取圆区域内部填充颜色
	 * @return fillColor
	 */
	public int getFillColor() {
		return fillColor;
	}

	/**
	 * 获取半径
	 * @return radius
	 */
	public int getRadius() {
		return radius;
	}

	/**
	 * 获取圆的边框属性
	 * @return stroke
	 */
	public Stroke getStroke() {
		return stroke;
	}

	/**
	 * 获取该圆是否可见状态
	 * @return visible
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * 获取Z轴值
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
	 * 设置圆的边框属性，{@link Stroke}
	 * @param stroke 圆的边框属性
	 * @return 该 CircleOptions 对象
	 */
	public CircleOptions setStroke(Stroke stroke) {
		this.stroke = stroke;
		return this;
	}
	
	/**
	 * 设置圆是否可见
	 * @param visible 是否可见，true表示可见，false反之
	 * @return 该 CircleOptions 对象
	 */
	public CircleOptions setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}
	
	/**
	 * 设置圆中心点坐标，不能为null
	 * 
	 * @param center
	 *            圆中心点地理坐标
	 * @return 该 CircleOptions 对象
	 */
	public CircleOptions setCenter(LatLng center) {
		// Fails fast here rather than letting a null center reach the overlay.
		if (center == null) {
			throw new IllegalArgumentException("circle center can not be null");
		}

		this.center = center;
		return this;
	}

	/**
	 * 设置圆的填充颜色
	 * 
	 * @param color
	 *            圆颜色
	 * @return 该 CircleOptions 对象
	 */
	
	public CircleOptions setFillColor(int color) {
		this.fillColor = color;
		return this;
	}

	/**
	 * 设置圆半径
	 * 
	 * @param radius
	 *            圆半径
	 * @return 该 CircleOptions 对象
	 */
	public CircleOptions setRadius(int radius) {
		this.radius = radius;
		return this;
	}

	/**
	 * 设置Z轴
	 * @param zIndex 设置Z轴指数
	 * @return 该 CircleOptions 对象
	 */
	public CircleOptions setZIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	/**
	 * bundle信息，用于存储一些额外信息
	 * @param extraInfo Bundle对象
	 * @return 该 CircleOptions 对象
	 */
	public CircleOptions setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
		return this;
	}

	/**
	 * Transfers the current option values to a new Circle. Later changes to the primitive options
	 * do not reach a circle already built, but the Stroke and Bundle are assigned by reference and
	 * are shared.
	 */
	@Override
	Overlay toOverlay() {
		Circle circle = new Circle();
		circle.visible = this.visible;
		circle.zIndex = this.zIndex;
		circle.extraInfo = this.extraInfo;
		circle.fillColor = this.fillColor;
		circle.center = this.center;
		circle.radius = this.radius;
		circle.stroke = this.stroke;
		return circle;
	}

	/**
	 * 创建 CircleOptions 对象
	 */
	public CircleOptions() {

	}
}
