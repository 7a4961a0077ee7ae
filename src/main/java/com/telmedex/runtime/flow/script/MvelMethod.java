/*
 * Static helpers that turn values into display text, with null becoming an empty string, and print
 * to standard output.
 */
package com.telmedex.runtime.flow.script;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MvelMethod {

	/**
	 * SimpleDateFormat keeps mutable state, so the methods that use these shared static instances
	 * are synchronized.
	 */
	private static final DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	private static final DateFormat df2 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public static String format(String s) {
		return s == null ? "" : s;
	}

	/**
	 * For null this returns an empty string; otherwise it returns the date only, with no time
	 * part.
	 */
	public static synchronized String format(Date t) {
		return t == null ? "" : df.format(t);
	}

	/**
	 * Same as format(Date) but adds hours, minutes and seconds on a 24-hour clock.
	 */
	public static synchronized String format2(Date t) {
		return t == null ? "" : df2.format(t);
	}

	public static float format(float t) {
		return 0f;
	}

	public static void print(String s) {
		System.out.print(s);
	}

}
