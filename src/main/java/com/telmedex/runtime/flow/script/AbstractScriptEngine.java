/*
 * Base class for script engines that leaves creating the variable binder to each subclass;
 * subclasses can override the execute overloads and genterateCode one by one.
 */
package com.telmedex.runtime.flow.script;

import java.io.InputStream;

public abstract class AbstractScriptEngine implements IScriptEngine {

	@Override
	public Object execute(String script, String statusCode, IVarBind bind) {
		return null;
	}

	@Override
	public Object execute(InputStream ins, String statusCode, IVarBind bind) {
		return null;
	}

	@Override
	public void genterateCode(String code, String className) {
	}

	@Override
	abstract public IVarBind createBind(Object delegate);

}
