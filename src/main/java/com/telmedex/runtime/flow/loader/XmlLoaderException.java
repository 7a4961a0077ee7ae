/*
 * Unchecked loader error about page content, carrying either a cause or a message; loadElement
 * throws it without declaring it.
 */
package com.telmedex.runtime.flow.loader;

public class XmlLoaderException extends LoaderException {

	public XmlLoaderException(Exception e) {
		super(e);
	}

	public XmlLoaderException(String msg) {
		super(msg);
	}

}
