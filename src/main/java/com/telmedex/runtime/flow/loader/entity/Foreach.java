/*
 * Evaluates the value expression with the script engine, binds each element under var, and runs
 * the children once per element. A collection is turned into an array, so its iteration order is
 * kept. After the loop, var still holds the last element.
 */
package com.telmedex.runtime.flow.loader.entity;

import com.telmedex.runtime.flow.script.IScriptEngine;
import com.telmedex.runtime.flow.script.IVarBind;

import java.io.Writer;
import java.util.Collection;

public class Foreach extends Logic {
	private String value;
	private String var;
	
	public void excute(IScriptEngine se, IVarBind bind,Writer writer) throws Exception {
		// The expression string is passed both as the script name and as its source.
		Object values = se.execute(value, value,bind);
		Object[] arr = null;
		if(values instanceof Collection){
			Collection c = (Collection)values; 
			arr = c.toArray();
		}else if(values instanceof Object[]){
			arr = (Object[])values;
		}
		for(int i=0;i<arr.length;i++){
			bind.setVariable(var, arr[i]);
			excuteTrue(se,bind,writer);
		}
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getVar() {
		return var;
	}

	public void setVar(String var) {
		this.var = var;
	}
}
