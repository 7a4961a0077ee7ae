/*
 * Checks AddressUtil: format keeps only digits, dots and colons, and getIp and getPort split an
 * address at its colon.
 */
package com.telmedex.runtime.flow.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AddressUtilTest {

	@Test
	public void keepsDigitsDotsAndColons() {
		// The letters, spaces and the "/x" path are dropped, leaving only the address and port.
		assertEquals("127.0.0.1:8080", AddressUtil.format(" ip 127.0.0.1:8080/x "));
	}

	@Test
	public void splitsIpAndPort() {
		assertEquals("localhost", AddressUtil.getIp("localhost:8080"));
		assertEquals("8080", AddressUtil.getPort("localhost:8080"));
		// without a colon the whole address is the port
		assertEquals("8080", AddressUtil.getPort("8080"));
	}

	/**
	 * Without a colon there is nothing to cut the ip from, and the call throws
	 * StringIndexOutOfBoundsException.
	 */
	@Test(expected = StringIndexOutOfBoundsException.class)
	public void anAddressWithoutColonHasNoIp() {
		AddressUtil.getIp("localhost");
	}
}
