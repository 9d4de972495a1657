package com.baidu.mapapi.util;

import com.baidu.platform.comapi.f.g;

/**
 * 地图配置工具类，用于获取相关配置
 */
public class MapConfig {

	/**
	 * 以整型返回当前地图SDK的版本号
	 * @return 地图SDK的版本号
	 */
	public static int getVersionCode() {
		// Every getter here reads from g with no caching, so values track whatever g holds at call
		// time.
		return g.k();
	}

	/**
	 * 以单精度型返回当前设备的屏幕密度
	 * @return 设备屏幕密度
	 */
	public static float getDensity() {
		// Reads the static field g.z directly, so it reflects g's current state rather than a
		// method result.
		return g.z;
	}

	/**
	 * 以字符串型返回当前地图SDK的版本信息
	 * @return 地图SDK的版本信息
	 */
	public static String getSdkVersion() {
		return g.l();
	}

	/**
	 * 以字符串型返回编译sdk的相关信息
	 */
	public static String getBuildInfo() {
		return g.m();
	}

	/**
	 * 以整型返回当前设备的屏幕宽度
	 * @return 设备屏幕宽度
	 */
	public static int getScreenWidth() {
		return g.g();
	}
	
	/**
	 * 以整型返回当前设备的屏幕高度
	 * @return 设备屏幕高度
	 */
	public static int getScreenHeight() {
		return g.i();
	}
}
