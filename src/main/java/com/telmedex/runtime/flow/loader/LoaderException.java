/*
 * Unchecked loader failure built from a cause, a message or nothing.
 */
package com.telmedex.runtime.flow.loader;

public class LoaderException extends RuntimeException {

	public LoaderException(Exception e) {
		super(e);
	}

	public LoaderException(String msg) {
		super(msg);
	}

	public LoaderException() {
		super();
	}
}
