/*
 * Unchecked exception that wraps a cause or carries a message.
 */
package com.telmedex.runtime.flow.loader;

public class ObjectLoaderException extends RuntimeException {


	public ObjectLoaderException(Exception e) {
		super(e);
	}

	public ObjectLoaderException(String msg) {
		super(msg);
	}
}
