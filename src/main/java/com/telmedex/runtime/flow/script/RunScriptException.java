/*
 * Unchecked exception that either wraps a cause or carries only a message.
 */
package com.telmedex.runtime.flow.script;

/**
 * 流程框架异常
 */
public class RunScriptException extends RuntimeException {

	public RunScriptException(Exception e) {
		super(e);
	}

	public RunScriptException(String message) {
		super(message);
	}

}
