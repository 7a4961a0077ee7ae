/*
 * Evaluates test as a boolean script and runs its children when the result is true. It pushes that
 * result onto "ifstack" only when the next sibling is an ElseIf or Else, which pops it, so an If
 * with no such sibling leaves the stack as it was.
 */
package com.telmedex.runtime.flow.loader.entity;

import com.telmedex.runtime.flow.script.IScriptEngine;
import com.telmedex.runtime.flow.script.IVarBind;

import java.io.Writer;
import java.util.Stack;

public class If  extends Logic{
	private static final long serialVersionUID = 1L;
	private String test;
	
	public void excute(IScriptEngine se, IVarBind bind,Writer writer) throws Exception {
			Stack<Boolean> ifstack = getStack("ifstack",bind);
			
			// The test string is both the script name and its source.
			Boolean result = (Boolean)se.execute(test, test,bind);
			if(result){
				excuteTrue(se,bind,writer);
			}
			Object next = this.nextBean();
			if(next!=null&&(ElseIf.class.isAssignableFrom(next.getClass())||Else.class.isAssignableFrom(next.getClass()))){
				ifstack.push(result);
			}
			
	}

	public String getTest() {
		return test;
	}
	public void setTest(String test) {
		// "&amp;" is turned into "&", so "a &amp;&amp; b" becomes "a && b".
		test = test.replace("&amp;","&");
		this.test = test;
	}
}
