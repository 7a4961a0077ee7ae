package com.telmedex.runtime.flow.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collection工具类 提供了一些Collection的常用方法
 */
public class CollectionUtil {

	/**
	 * 数组解析成字符串
	 * 
	 * @param list
	 *            字符串数组
	 * @param opr
	 *            分隔符
	 * @return 分隔符连接的字符串
	 */
	public static String ListParseString(List<?> list, String opr) {
		// An empty list gives ""; a null element throws in toString.
		if (list != null) {
			StringBuffer sb = new StringBuffer(2048);
			for (int i = 0; i < list.size(); i++) {
				Object obj = list.get(i);
				sb.append(opr + obj.toString());
			}

			// Each item is prefixed with opr, so the leading separator is cut off: [a,b] with ","
			// gives ",a,b" and then "a,b".
			return sb.length() == 0 ? "" : sb.toString().substring(opr.length());
		}

		return null;
	}

	/**
	 * 字符串格式:aa;bb;cc;... 格式为:
	 * <code>key1=value1;key2=value2;key3=value3...<code>
	 * 
	 * @param param
	 *            字符串
	 * @param opr1
	 *            分隔符
	 * @param opr2
	 *            分隔符
	 * @return key-value 格式Map
	 */
	public static Map<String, String> parseParamsStrToMap(String param,
			String opr1, String opr2) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		// Both separators are regular expressions, since String.split treats them that way.
		String[] strs = param.split(opr1);

		for (String str : strs) {
			// "k=v" maps k to v; "k" or "k=v=w" maps k to an empty string, so extra parts are
			// dropped. A repeated key keeps its last value.
			if (str.split(opr2).length == 2) {
				map.put(str.split(opr2)[0], str.split(opr2)[1]);
			} else {
				map.put(str.split(opr2)[0], "");
			}
		}

		return map;
	}

	/**
	 * 将字符串转化为list string. 格式为:word0{opr}word1{opr}word2...
	 * 
	 * @param param
	 *            字符串
	 * @param opr
	 *            分隔符
	 * @return 字符串转化为list
	 */
	public static List<String> parserStrToList(String param, String opr) {
		// Null or empty input gives null, not an empty list; empty pieces such as "a,,b" are
		// skipped.
		if (param == null || param.equals("")) {
			return null;
		}

		List<String> list = new ArrayList<String>();
		String[] strs = param.split(opr);
		for (String str : strs) {
			if (str != null && !str.equals("")) {
				list.add(str);
			}
		}

		return list;
	}

}
