/*
 * LoaderException subtype taking either a cause or a message.
 */
package com.telmedex.runtime.flow.loader;

public class RuleDefineException extends LoaderException {

	public RuleDefineException(Exception e) {
		super(e);
	}

	public RuleDefineException(String msg) {
		super(msg);
	}

}
