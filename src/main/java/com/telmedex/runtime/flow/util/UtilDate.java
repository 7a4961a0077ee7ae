/*
 * Date helpers in two styles. A UtilDate instance wraps one Date whose add and cut methods replace
 * it and return this, so calls chain; static methods take a Date and return a new one. Text
 * conversion goes through shared static SimpleDateFormat fields under the class lock, except
 * string(format), which builds its own formatter. Calendar work uses Calendar.getInstance(), so
 * results follow the default time zone and locale.
 */
package com.telmedex.runtime.flow.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */
public class UtilDate {

	/**
	 * The add and cut methods swap in a new Date object instead of changing the old one; setDate
	 * stores the caller's object as is.
	 */
	Date date;

	public UtilDate(Date date) {
		this.date = date;
	}

	public UtilDate() {
		date = new Date();
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Calendar.add clamps the day when the target month is shorter, so the 31st plus one month
	 * lands on the last day of a 30-day month.
	 */
	public UtilDate addMonth(int month) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, month);
		date = cal.getTime();
		return this;
	}

	public UtilDate addYear(int count) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.YEAR, count);
		date = cal.getTime();
		return this;
	}

	public UtilDate addDate(int days) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_MONTH, days);
		date = cal.getTime();
		return this;
	}

	public UtilDate addHour(int hours) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.HOUR, hours);
		date = cal.getTime();
		return this;
	}

	public UtilDate addWeek(int count) {
		return addDate(count * 7);
	}

	/**
	 * Unlike the instance addMonth, this returns a new Date and leaves the argument as it was.
	 */
	public static Date addMonth(Date date, int months) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, months);
		return cal.getTime();
	}

	/**
	 * 将时间调整到月的1日(不包含时分秒)
	 */
	public UtilDate cut2month() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		// clear() zeroes every field, including hour, minute, second and millisecond, so only the
		// year, the month and day 1 remain after set.
		cal.clear();
		cal.set(year, month, 1);
		date = cal.getTime();
		return this;
	}

	/**
	 * 将时间调整到当天(只含年月日，时分秒时毫秒部分被调整为0)
	 */
	public UtilDate cut2date() {
		date = cut2date(this.date);
		return this;
	}

	public String string() {
		return string("yyyy-MM-dd");
	}

	public String timeString() {
		return string("yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * A fresh formatter is made on each call, so this needs no lock, unlike the static helpers.
	 */
	public String string(String format) {
		DateFormat df = new SimpleDateFormat(format);
		return df.format(date);
	}

	public String date2str() {
		return date2str(date);
	}

	/**
	 * These formatters are shared statics, and SimpleDateFormat is not thread-safe, so every
	 * method that uses one is synchronized.
	 */
	static DateFormat df0 = new SimpleDateFormat("yyyy-MM-dd");
	static DateFormat df1 = new SimpleDateFormat("MM/dd HH:mm");
	static DateFormat df2 = new SimpleDateFormat("MM/dd");
	static DateFormat df4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	static DateFormat df5 = new SimpleDateFormat("yyMMdd");
	static DateFormat df6 = new SimpleDateFormat("yyMM");
	static DateFormat df7 = new SimpleDateFormat("yy");
	static DateFormat df8 = new SimpleDateFormat("yyMMddHH");
	static DateFormat df9 = new SimpleDateFormat("yyww");
	static DateFormat df10 = new SimpleDateFormat("yyyyMMdd");
	static DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	static DateFormat df11 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	static DateFormat df12 = new SimpleDateFormat("yyyy-MM-dd");
	static DateFormat df13 = new SimpleDateFormat("yyyy");
	static SimpleDateFormat df3 = new SimpleDateFormat();

	public static synchronized String getYYMMDD(Date date) {
		if (date == null) {
			return null;
		}
		return df5.format(date);
	}

	public static synchronized Date parseYYMMDD(String str) throws ParseException {
		if (str == null) {
			return null;
		}
		return df5.parse(str);
	}

	public static synchronized String getYYMM(Date date) {
		if (date == null) {
			return null;
		}
		return df6.format(date);
	}

	public static synchronized Date parseYYMM(String str) throws ParseException {
		if (str == null) {
			return null;
		}
		return df6.parse(str);
	}

	public static synchronized String getYYWW(Date date) {
		if (date == null) {
			return null;
		}
		return df9.format(date);
	}

	public static synchronized String getYY(Date date) {
		if (date == null) {
			return null;
		}
		return df7.format(date);
	}

	public static String getYYSS(Date date) {
		if (date == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int month = cal.get(Calendar.MONTH);
		// The quarter is the zero-based month divided by 3, plus 1. For example, month index 7
		// gives 7 / 3 + 1 = 3, so the text is the two-digit year followed by 03.
		int season = month / 3 + 1;
		return getYY(date) + "0" + season;
	}

	public static String getYYHY(Date date) {
		if (date == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int month = cal.get(Calendar.MONTH);
		// half is 0 for month indexes 0 to 5 and 1 for 6 to 11, so the suffix is 00 or 01.
		int half = month / 6;
		return getYY(date) + "0" + half;
	}

	public static synchronized String getYYMMDDHH(Date date) {
		if (date == null) {
			return null;
		}
		return df8.format(date);
	}

	public static synchronized Date parseYYMMDDHH(String str) throws ParseException {
		if (str == null) {
			return null;
		}
		return df8.parse(str);
	}

	public static synchronized String getDateTimeStr(Date date) {
		if (date == null) {
			return null;
		}
		return df4.format(date);
	}

	/**
	 * Gives the same output as getDateTimeStr, yyyy-MM-dd HH:mm:ss.
	 */
	public static synchronized String getStr(Date date) {
		if (date == null) {
			return null;
		}

		return df4.format(date);
	}

	/**
	 * Formats only the month and day, as MM/dd, with no year.
	 */
	public static synchronized String getDateStr(Date date) {
		if (date == null) {
			return null;
		}
		return df2.format(date);
	}

	public static synchronized String getString(Date date, String pattern) {
		if (date == null) {
			return null;
		}
		// applyPattern changes the shared df3, so the pattern is set again on every call. The lock
		// stops another thread from switching the pattern between setting it and formatting.
		df3.applyPattern(pattern);
		return df3.format(date);
	}

	public static synchronized Date getDate0(String str) throws ParseException {
		return df0.parse(str);
	}

	public static synchronized Date parseDate(String str) throws ParseException {
		// The format is chosen by length alone: 4 is yyyy, 10 is yyyy-MM-dd, 16 adds HH:mm and 19
		// adds :ss. Null or any other length returns null.
		if (str != null && str.length() == 4) {
			return df13.parse(str);
		}

		if (str != null && str.length() == 10) {
			return df0.parse(str);
		}

		if (str != null && str.length() == 16) {
			return df11.parse(str);
		}

		if (str != null && str.length() == 19) {
			return df4.parse(str);
		}

		return null;
	}

	public static synchronized String getDate0Str(Date date) {
		return date == null ? null : df0.format(date);
	}

	/**
	 * 下一天时间
	 */
	public static Date nextDate(Date date) {
		// Adds 24 hours in milliseconds, then truncates to midnight of the day it reaches.
		return cut2date(new Date(date.getTime() + (long) 24 * 3600 * 1000));
	}

	/**
	 * 增加指定天数,结果只含到天
	 */
	public static Date addDate(Date date, long days) {
		if (date == null) {
			return null;
		}
		// days is a long, so the product is long and large day counts do not overflow int
		// arithmetic.
		return cut2date(new Date(date.getTime() + days * 24 * 3600
				* 1000));
	}

	public static Date addYear(Date date, int years) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.YEAR, years);
		return cal.getTime();
	}

	public static synchronized String addDateStr(String date, int days) throws ParseException {
		// Parses yyMMdd, shifts the date by days through addDate and formats it back as yyMMdd.
		// The nested getYYMMDD call re-enters the class lock this method already holds.
		return getYYMMDD(addDate(df5.parse(date), days));
	}

	/**
	 * 只含到天的数据(时分秒毫秒补0)
	 */
	public static Date cut2date(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// Clearing before set drops the time of day; for example, 17:45:12.300 becomes
		// 00:00:00.000 of the same day.
		cal.clear();
		cal.set(year, month, day);
		return cal.getTime();
	}

	/**
	 * 只含到时的数据(分秒毫秒补0)
	 */
	public static Date cut2hour(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// HOUR_OF_DAY is the 0 to 23 hour, so an afternoon hour keeps its value while minutes,
		// seconds and milliseconds are cleared.
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		cal.clear();
		cal.set(year, month, day, hour, 0);
		return cal.getTime();
	}

	/**
	 * 月的第一天时间,年月日零时零分零秒
	 */
	public static Date monthFirstDate(Date date) { // 今日一个月的第一天时间
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		cal.clear();
		cal.set(year, month, 1);
		return cal.getTime();
	}

	/**
	 * 月的最后一天时间,年月日零时零分零秒
	 */
	public static Date monthLastDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		// getActualMaximum gives the real length of that month, 28 to 31, including February in a
		// leap year.
		int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		cal.clear();
		cal.set(year, month, day);
		return cal.getTime();
	}

	public static synchronized String date2str(Date date) {
		if (date == null) {
			return null;
		}
		return df.format(date);
	}

	public static String now2str() {
		return date2str(new Date());
	}

	/**
	 * Works like parseDate but without the 4-character year form. Lengths 10, 16 and 19 use df12,
	 * df11 and df, and any other length returns null.
	 */
	public static synchronized Date str2date(String str) throws ParseException {
		if (str == null) {
			return null;
		}

		Date tmpDate = null;
		if (str.length() == 10) {
			tmpDate = df12.parse(str);
		}
		if (str.length() == 16) {
			tmpDate = df11.parse(str);
		}
		if (str.length() == 19) {
			tmpDate = df.parse(str);
		}

		return tmpDate;
	}

	/**
	 * 获得毫秒差描述,如 2 days 6 hours ago 或 17 minutes 32 seconds ago
	 */
	public static String ago(long date) {
		String str = "";
		long now = new Date().getTime();
		long distance = now - date;
		if (distance > 0) {
			// Each unit is the total in that unit minus what the larger units already took. For
			// example, 30 hours gives day 1 and hour 30 - 24 = 6.
			long day = (distance) / (24 * 3600 * 1000);
			long hour = (distance) / (3600 * 1000) - day * 24;
			long min = (distance) / (60 * 1000) - day * 24 * 60 - hour * 60;
			long s = (distance) / (1000) - day * 24 * 60 * 60 - hour * 60 * 60
					- min * 60;
			if (day > 1) {
				str = str + String.valueOf(day) + " days ";
			} else if (day == 1) {
				str = str + String.valueOf(day) + " day ";
			}

			if (hour > 1) {
				str = str + String.valueOf(hour) + " hours ";
			} else if (hour == 1) {
				str = str + String.valueOf(hour) + " hour ";
			}

			// The text is saved after the hour part and after the minute part, so it can later be
			// cut back to the two largest units.
			String hourStr = str;

			if (min > 1) {
				str = str + String.valueOf(min) + " minutes ";
			} else if (min == 1) {
				str = str + String.valueOf(min) + " minute ";
			}

			String minStr = str;

			// Zero seconds and one second both use the singular word.
			if (s > 1) {
				str = str + String.valueOf(s) + " seconds ";
			} else {
				str = str + String.valueOf(s) + " second ";
			}

			// For example, 2 days 6 hours 17 minutes 32 seconds becomes "2 days 6 hours ago", and
			// 0 days 3 hours 5 minutes becomes "3 hours 5 minutes ago".
			if (day >= 1) {
				str = hourStr;
			} else if (hour >= 1) {
				str = minStr;
			}

			str = str + "ago";

		} else {
			// A time equal to now or later than now reads as 1 second ago.
			str = "1 second ago";
		}

		return str;
	}

	/**
	 * 获取星期的中文描述
	 */
	public static String getWeekZH(Date date) {
		String[] weekStr = new String[] { "日", "一", "二", "三", "四", "五", "六" };
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
		// from 日.
		return weekStr[cal.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * Prints now moved back two months and truncated to midnight in yyyy-MM-dd HH:mm:ss, then the
	 * ago text for a fixed millisecond instant.
	 */
	public static void main(String[] args) {
		System.out.println(new UtilDate(new Date()).addMonth(-2).cut2date().timeString());
		System.out.println(ago(1253970000890L));

	}

}
