/*
 * Checks CollectionUtil's string conversions: joining a list with a separator, parsing key-value
 * pairs into a map, and splitting text into a list.
 */
package com.telmedex.runtime.flow.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class CollectionUtilTest {

	@Test
	public void joinsAListWithoutTheLeadingSeparator() {
		// Elements of any type are joined by their text, so 3 becomes "3"; a null list gives null
		// and an empty list gives empty text.
		assertEquals("a, b, 3", CollectionUtil.ListParseString(Arrays.asList("a", "b", 3), ", "));
		assertNull(CollectionUtil.ListParseString(null, ","));
		assertEquals("", CollectionUtil.ListParseString(new ArrayList<String>(), ","));
	}

	@Test
	public void parsesKeyValuePairs() {
		// A repeated key keeps its last value (a=4), a piece without the pair separator maps to
		// empty text (b), and a piece with more than one separator also maps to empty text
		// (c=2=3).
		Map<String, String> map = CollectionUtil.parseParamsStrToMap("a=1;b;c=2=3;a=4", ";", "=");
		assertEquals("{a=4, b=, c=}", map.toString());
		// the separators are regular expressions
		assertEquals("{x=1, y=2}", CollectionUtil.parseParamsStrToMap("x:1|y:2", "\\|", ":").toString());
	}

	@Test
	public void splitsIntoAListWithoutEmptyPieces() {
		// Empty pieces between and after the commas are dropped, while empty or null input gives
		// null rather than an empty list.
		assertEquals(Arrays.asList("a", "b"), CollectionUtil.parserStrToList("a,,b,", ","));
		assertNull(CollectionUtil.parserStrToList("", ","));
		assertNull(CollectionUtil.parserStrToList(null, ","));
	}
}
