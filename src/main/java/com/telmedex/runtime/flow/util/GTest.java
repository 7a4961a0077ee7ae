/*
 * Prints a fixed line to standard output when test2 is called.
 */
package com.telmedex.runtime.flow.util;

public class GTest {

	public void test2(){
		System.out.println("GTest !!!!!!!!!");

	}
	
}
