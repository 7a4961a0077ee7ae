package com.telmedex.runtime.flow.loader;

public class RuleRunException extends LoaderException {

	public RuleRunException(Exception e) {
		super(e);
	}

	public RuleRunException(String msg) {
		super(msg);
	}

}
