package com.telmedex.runtime.flow.util;

/**
 * 文件路径工具类
 */
public class FileUtil {

	/**
	 * The one form of a page path: '\' becomes '/', repeated '/' collapse and the path starts
	 * with exactly one '/', so "a.xml", "/a.xml" and "\\a.xml" are the same page.
	 */
	public static String formatPath(String path) {
		// For "sub\b.xml" this gives "/sub/b.xml"; a null path throws NullPointerException.
		return ("/" + path.replace('\\', '/')).replaceAll("/+", "/");
	}
}
