/*
 * Keeps script variables in a HashMap keyed by name, alongside an optional delegate object that
 * the constructor or setDelegate sets.
 */
package com.telmedex.runtime.flow.script;

import java.util.HashMap;
import java.util.Map;

/**
 * 流程参数绑定实现类
 */
public class VarBind implements IVarBind {

	private Map<String, Object> vars = new HashMap<String, Object>();

	private Object delegate;

	@Override
	public void setVariable(String name, Object value) {
		vars.put(name, value);
	}

	public VarBind() {
	}

	public VarBind(Object delegate) {
		this.delegate = delegate;
	}

	/**
	 * This returns the live map itself, so a caller's changes to it are what getVariable later
	 * reads.
	 */
	public Map<String, Object> getVariables() {
		return vars;
	}

	@Override
	public Object getVariable(String name) {
		// An unknown name gives null, the same as a variable explicitly set to null.
		return vars.get(name);
	}

	@Override
	public Object getDelegate() {
		return delegate;
	}

	@Override
	public void setDelegate(Object delegate) {
		this.delegate = delegate;
	}

}
