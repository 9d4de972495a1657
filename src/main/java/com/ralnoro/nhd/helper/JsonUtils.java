/*
 * Static JSON helpers on Gson that turn objects into strings and strings into a bean, a list or a
 * map. The shared Gson is private and built once when the class loads, so the null checks always
 * pass and each method returns whatever Gson produces. Only fromJsonArray builds its own Gson.
 */
package com.ralnoro.nhd.helper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtils {
	private static Gson gson = null;
	static {
		if (gson == null) {
			gson = new Gson();
		}
	}

	private JsonUtils() {
	}

	/**
	 * 将对象转换成json格式
	 * 
	 * @param object
	 * @return
	 */
	public static String toJson(Object object) {
		if (gson != null) {
			return gson.toJson(object);
		}
		return null;
	}

	/**
	 * 转成bean
	 * 
	 * @param gsonString
	 * @param cls
	 * @return
	 */
	public static <T> T fromJson(String gsonString, Class<T> cls) {
		if (gson != null) {
			// Gson returns null for a null or empty string, so callers must check the bean for
			// null.
			return gson.fromJson(gsonString, cls);
		}
		return null;
	}

	/**
	 * 转成list，元素按 cls 转换
	 * 
	 * @param gsonString
	 * @param cls
	 * @return
	 */
	public static <T> List<T> fromJsonList(String gsonString, Class<T> cls) {
		List<T> list = null;
		if (gson != null) {
			// getParameterized builds List<cls> at runtime, so each element is converted to cls
			// instead of being left as a generic map.
			list = gson.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
		}
		return list;
	}

	/**
	 * 转成list
	 * 
	 * @param json
	 * @param cls
	 * @return
	 */
	public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
		Gson gson = new Gson();
		List<T> list = new ArrayList<T>();
		// A string that is not a JSON array makes getAsJsonArray throw rather than return null or
		// an empty list.
		JsonArray array = new JsonParser().parse(json).getAsJsonArray();
		for (final JsonElement elem : array) {
			list.add(gson.fromJson(elem, cls));
		}
		return list;
	}

	/**
	 * 转成list中有map的
	 * 
	 * @param gsonString
	 * @return
	 */
	public static <T> List<Map<String, T>> fromJsonListOfMaps(String gsonString) {
		List<Map<String, T>> list = null;
		if (gson != null) {
			list = gson.fromJson(gsonString,
					new TypeToken<List<Map<String, T>>>() {
					}.getType());
		}
		return list;
	}

	/**
	 * 转成map的
	 * 
	 * @param gsonString
	 * @return
	 */
	public static <T> Map<String, T> fromJsonMap(String gsonString) {
		Map<String, T> map = null;
		if (gson != null) {
			map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
			}.getType());
		}
		return map;
	}
}
