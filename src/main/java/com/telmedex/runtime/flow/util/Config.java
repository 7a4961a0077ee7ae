/*
 * Holds framework settings as string key-value pairs gathered from the container's name-value
 * children. It converts values on read to int, long, double or boolean through
 * ReflectUtil.getAttrValue. afterPropertySet must run once the children are in place; before that
 * every getter sees an empty map.
 */
package com.telmedex.runtime.flow.util;

import com.telmedex.runtime.flow.loader.entity.AbstractBeanContainer;
import com.telmedex.runtime.flow.loader.entity.INameValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 框架配置KV类
 */
public class Config extends AbstractBeanContainer {

	private static final long serialVersionUID = 1L;
	private Map<String, String> configs = new HashMap<String, String>();

	public void afterPropertySet() {
		// Children that are not INameValue are ignored. Names are trimmed and values are cast to
		// String, so a non-String value throws ClassCastException. A repeated name keeps the last
		// value.
		for (Object child : getChilds()) {
			if (child instanceof INameValue) {
				INameValue nv = (INameValue) child;
				String name = nv.getName().trim();
				String value = (String) nv.getValue();
				configs.put(name, value);

			}
		}
	}

	/**
	 * 获取kv配置项,如果获取类型与定义不匹配将抛出异常
	 * 
	 * @param key
	 * @return
	 */
	public int getInt(String key) {
		String value = configs.get(key);
		// A missing key is converted from the text "0" instead of failing; text that does not
		// match int is left to getAttrValue.
		value = value == null ? "0" : value;
		return (Integer) ReflectUtil.getAttrValue(int.class, value);
	}

	/**
	 * 获取kv配置项,如果获取类型与定义不匹配将抛出异常
	 * 
	 * @param key
	 * @return
	 */
	public String getString(String key) {
		// Unlike the typed getters, a missing key gives null here.
		return configs.get(key);
	}

	/**
	 * 获取kv配置项,如果获取类型与定义不匹配将抛出异常
	 * 
	 * @param key
	 * @return
	 */
	public double getDouble(String key) {
		String value = configs.get(key);
		value = value == null ? "0" : value;
		return (Double) ReflectUtil.getAttrValue(double.class, value);
	}

	/**
	 * 获取kv配置项,如果获取类型与定义不匹配将抛出异常
	 * 
	 * @param key
	 * @return
	 */
	public long getLong(String key) {
		String value = configs.get(key);
		value = value == null ? "0" : value;
		return (Long) ReflectUtil.getAttrValue(long.class, value);
	}

	/**
	 * 获取kv配置项,如果获取类型与定义不匹配将抛出异常
	 * 
	 * @param key
	 * @return
	 */
	public boolean getBoolean(String key) {
		String value = configs.get(key);
		// A missing key is passed as the text "0" just like the numeric getters; how that becomes
		// a boolean depends on getAttrValue.
		value = value == null ? "0" : value;
		return (Boolean) ReflectUtil.getAttrValue(boolean.class, value);
	}

}
