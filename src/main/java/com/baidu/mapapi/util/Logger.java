package com.baidu.mapapi.util;

import android.util.Log;

/**
 * 地图API日志工具类
 *
 */
public class Logger {

	/**
	 * Intentionally empty: debug messages are dropped, while info, warn, error and verbose all go
	 * to android.util.Log.
	 */
	public static void debug(String tag, String msg) {
		// 调试日志不输出
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, msg);
	}
}
