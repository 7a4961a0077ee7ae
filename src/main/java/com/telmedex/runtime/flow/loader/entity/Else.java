/*
 * Runs its children when the result popped from "ifstack" is false. A preceding If or ElseIf must
 * have pushed that result, since pop throws on an empty stack; Else pushes nothing back, which
 * ends the chain.
 */
package com.telmedex.runtime.flow.loader.entity;

import com.telmedex.runtime.flow.script.IScriptEngine;
import com.telmedex.runtime.flow.script.IVarBind;

import java.io.Writer;
import java.util.Stack;

public class Else  extends Logic{
	public void excute(IScriptEngine se, IVarBind bind,Writer writer) throws Exception {
		Stack<Boolean> ifstack = getStack("ifstack",bind);
		
		boolean ifresult =  ifstack.pop(); 
		if(!ifresult){
			excuteTrue(se,bind,writer);
		}
	}
}
