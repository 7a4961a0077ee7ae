package com.telmedex.runtime.flow.script;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.mvel2.MVEL;

/**
 * MVEL脚本引擎: the script sees the bind's variables, and the members of its delegate where one
 * is set.
 */
public class MvelScriptEngine extends AbstractScriptEngine {

	@Override
	public Object execute(String script, String statusCode, IVarBind bind) {
		try {
			// The cast needs a VarBind, which createBind always returns; any other IVarBind throws
			// ClassCastException, wrapped in RunScriptException.
			return MVEL.eval(script, bind.getDelegate(), ((VarBind) bind).getVariables());
		} catch (Exception e) {
			throw new RunScriptException(e);
		}
	}

	@Override
	public Object execute(InputStream ins, String statusCode, IVarBind bind) {
		try {
			// The whole stream is read as UTF-8 and run as one script; it is not closed here.
			return execute(new String(ins.readAllBytes(), StandardCharsets.UTF_8), statusCode, bind);
		} catch (IOException e) {
			throw new RunScriptException(e);
		}
	}

	@Override
	public IVarBind createBind(Object delegate) {
		return new VarBind(delegate);
	}
}
