/*
 * Tests UtilDate's calendar helpers on dates built in the default time zone by a local helper that
 * takes a one-based month. It covers quarter and half-year codes, parsing whose format depends on
 * the input's length, stepping and cutting dates to midnight, hour or month, relative "ago" text,
 * and a round trip through the shared formatters on several threads at once.
 */
package com.telmedex.runtime.flow.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class UtilDateTest {

	/**
	 * month is one-based here and is shifted to Calendar's zero-based month; clear() zeroes
	 * seconds and milliseconds so the dates compare exactly.
	 */
	private static Date date(int year, int month, int day, int hour, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, day, hour, minute);
		return cal.getTime();
	}

	@Test
	public void quarterAndHalfYearCodes() {
		// Two-digit year followed by the quarter: November is quarter 4 ("2404") and March quarter
		// 1 ("2401"); the half-year code is "00" up to June 30 and "01" from July 1.
		assertEquals("2404", UtilDate.getYYSS(date(2024, 11, 5, 0, 0)));
		assertEquals("2401", UtilDate.getYYSS(date(2024, 3, 31, 0, 0)));
		assertEquals("2400", UtilDate.getYYHY(date(2024, 6, 30, 0, 0)));
		assertEquals("2401", UtilDate.getYYHY(date(2024, 7, 1, 0, 0)));
		assertNull(UtilDate.getYYSS(null));
	}

	@Test
	public void parseDatePicksTheFormatByLength() throws Exception {
		// "2024" is read as the year alone, ten characters as a date, sixteen with hours and
		// minutes, nineteen with seconds; "24-2-3" fits none and gives null.
		assertEquals(date(2024, 1, 1, 0, 0), UtilDate.parseDate("2024"));
		assertEquals(date(2024, 2, 3, 0, 0), UtilDate.parseDate("2024-02-03"));
		assertEquals(date(2024, 2, 3, 4, 5), UtilDate.parseDate("2024-02-03 04:05"));
		assertEquals(date(2024, 2, 3, 4, 5), UtilDate.parseDate("2024-02-03 04:05:00"));
		assertNull(UtilDate.parseDate("24-2-3"));
		assertEquals(date(2024, 2, 3, 4, 5), UtilDate.str2date("2024-02-03 04:05"));
	}

	@Test
	public void daysAreCutToMidnight() throws Exception {
		// Stepping from 23:59 on the leap day lands at midnight on March 1; adding 4 days from Feb
		// 29 at 13:00 also drops the time, giving March 4 at 00:00.
		assertEquals(date(2024, 3, 1, 0, 0), UtilDate.nextDate(date(2024, 2, 29, 23, 59)));
		assertEquals(date(2024, 3, 4, 0, 0), UtilDate.addDate(date(2024, 2, 29, 13, 0), 4));
		assertEquals(date(2024, 2, 29, 13, 0), UtilDate.cut2hour(date(2024, 2, 29, 13, 42)));
		// The last day of February 2024 is the 29th, returned at midnight.
		assertEquals(date(2024, 2, 29, 0, 0), UtilDate.monthLastDate(date(2024, 2, 10, 8, 0)));
		assertEquals(date(2024, 2, 1, 0, 0), UtilDate.monthFirstDate(date(2024, 2, 10, 8, 0)));
		// Feb 10 minus two months is Dec 10, 2023, which cut to the month start prints as
		// 2023-12-01 00:00:00.
		assertEquals("2023-12-01 00:00:00",
				new UtilDate(date(2024, 2, 10, 8, 0)).addMonth(-2).cut2month().timeString());
		// The text is a yyMMdd date, so 240229 plus 4 days crosses into March as 240304.
		assertEquals("240304", UtilDate.addDateStr("240229", 4));
		// March 3, 2024 is a Sunday, written as 日.
		assertEquals("日", UtilDate.getWeekZH(date(2024, 3, 3, 0, 0)));
	}

	@Test
	public void agoKeepsTheTwoLargestUnits() {
		long now = System.currentTimeMillis();
		// 90061000 ms is 1 day, 1 hour, 1 minute and 1 second; only the two largest units are
		// kept.
		assertEquals("1 day 1 hour ago", UtilDate.ago(now - 90061000L));
		// 2 hours, 3 minutes and 4 seconds ago loses the seconds.
		assertEquals("2 hours 3 minutes ago", UtilDate.ago(now - (2 * 3600 + 3 * 60 + 4) * 1000L));
		assertEquals("1 minute 5 seconds ago", UtilDate.ago(now - 65000L));
		// A time one minute in the future is expected to read as "1 second ago".
		assertEquals("1 second ago", UtilDate.ago(now + 60000L));
	}

	@Test
	public void sharedFormattersServeSeveralThreads() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<?>> results = new ArrayList<>();
		for (int t = 0; t < 8; t++) {
			// Every thread gets a different date: for t = 7 it is August 17 at 19:49.
			Date date = date(2024, t + 1, t + 10, t + 12, t * 7);
			results.add(pool.submit(() -> {
				for (int i = 0; i < 2000; i++) {
					// Formatting and parsing back must return the same instant on every thread,
					// which fails if the threads disturb each other's formatting or parsing.
					assertEquals(date, UtilDate.str2date(UtilDate.date2str(date)));
				}
				return null;
			}));
		}
		for (Future<?> result : results) {
			result.get();
		}
		pool.shutdown();
	}
}
