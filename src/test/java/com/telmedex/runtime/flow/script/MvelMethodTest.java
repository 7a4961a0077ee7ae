/*
 * Checks MvelMethod's date formatting: format gives the date alone, format2 adds the time of day,
 * a null date or string becomes empty text, and a string passes through format unchanged. A second
 * test calls format2 on eight threads at once and compares every result with a value computed
 * before the threads start.
 */
package com.telmedex.runtime.flow.script;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class MvelMethodTest {

	@Test
	public void formatsNullAsEmptyText() {
		Calendar cal = Calendar.getInstance();
		// Clearing first zeroes the milliseconds and other fields, so the time is exactly
		// 16:05:06.
		cal.clear();
		cal.set(2024, Calendar.FEBRUARY, 3, 16, 5, 6);
		assertEquals("2024-02-03", MvelMethod.format(cal.getTime()));
		assertEquals("2024-02-03 16:05:06", MvelMethod.format2(cal.getTime()));
		assertEquals("", MvelMethod.format((String) null));
		assertEquals("", MvelMethod.format((Date) null));
		assertEquals("", MvelMethod.format2(null));
		assertEquals("x", MvelMethod.format("x"));
	}

	@Test
	public void formatsOnSeveralThreadsAtOnce() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<?>> results = new ArrayList<>();
		for (int t = 0; t < 8; t++) {
			// Gives each thread its own date, spaced t times 630000000 ms (about seven days and
			// seven hours) apart.
			Date date = new Date(1700000000000L + t * 90000000L * 7);
			// Computed on the calling thread before any concurrent use, so a result corrupted by
			// another thread shows up as a mismatch in one of the 5000 comparisons.
			String expected = MvelMethod.format2(date);
			results.add(pool.submit(() -> {
				for (int i = 0; i < 5000; i++) {
					assertEquals(expected, MvelMethod.format2(date));
				}
				return null;
			}));
		}
		for (Future<?> result : results) {
			// get rethrows a failed assertion from a worker, wrapped in an ExecutionException, so
			// a failure on any thread fails the test.
			result.get();
		}
		pool.shutdown();
	}
}
