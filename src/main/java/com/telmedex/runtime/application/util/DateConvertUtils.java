package com.telmedex.runtime.application.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts dates to and from text with a pattern; null or blank input gives null.
 */
public class DateConvertUtils {

	public static String format(Date date, String pattern) {
		if (date == null) {
			return null;
		}
		// A new SimpleDateFormat per call, because one instance must not be shared between
		// threads.
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * The target type is Date or a subclass with a constructor taking milliseconds, such as
	 * java.sql.Timestamp.
	 */
	public static Object parse(String text, String pattern, Class<?> targetType) {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		try {
			Date date = new SimpleDateFormat(pattern).parse(text.trim());
			// Only a public constructor taking one long works, and Date itself has one.
			return targetType.getConstructor(long.class).newInstance(date.getTime());
		} catch (ParseException e) {
			throw new IllegalArgumentException("The date[" + text + "] does not match [" + pattern + "]", e);
		} catch (ReflectiveOperationException e) {
			// A target type without a public (long) constructor ends here.
			throw new IllegalArgumentException(e);
		}
	}
}
