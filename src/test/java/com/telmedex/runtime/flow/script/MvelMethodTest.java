package com.telmedex.runtime.flow.script;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class MvelMethodTest {

	@Test
	public void formatsNullAsEmptyText() {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(2024, Calendar.FEBRUARY, 3, 4, 5, 6);
		assertEquals("2024-02-03", MvelMethod.format(cal.getTime()));
		assertEquals("2024-02-03 04:05:06", MvelMethod.format2(cal.getTime()));
		assertEquals("", MvelMethod.format((String) null));
		assertEquals("", MvelMethod.format((Date) null));
		assertEquals("", MvelMethod.format2(null));
		assertEquals("x", MvelMethod.format("x"));
	}
}
