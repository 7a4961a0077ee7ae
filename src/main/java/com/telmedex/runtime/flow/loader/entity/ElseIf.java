package com.telmedex.runtime.flow.loader.entity;

import com.telmedex.runtime.flow.script.IScriptEngine;
import com.telmedex.runtime.flow.script.IVarBind;

import java.io.Writer;
import java.util.Stack;

/**
 * Evaluates its test only when every earlier branch in the chain was false.
 */
public class ElseIf extends Logic {
	private String test;

	public String getTest() {
		return test;
	}

	public void setTest(String test) {
		// Unescapes &amp; so that && in a test still works when a page encodes it twice.
		test = test.replace("&amp;","&");
		this.test = test;
	}

	public void excute(IScriptEngine se, IVarBind bind,Writer writer) throws Exception {
		Stack<Boolean> ifstack = getStack("ifstack",bind);
		
		boolean ifresult =  ifstack.pop(); 
		if(!ifresult){
			Boolean result = (Boolean)se.execute(test, test,bind);
			if(result){
				excuteTrue(se,bind,writer);
			}
			ifresult = result; 
		}
		Object next = this.nextBean();
		// A result is pushed only if another ElseIf or Else follows, so the stack stays
		// balanced across the chain, also when an earlier branch was taken.
		if(next!=null&&(ElseIf.class.isAssignableFrom(next.getClass())||Else.class.isAssignableFrom(next.getClass()))){
			ifstack.push(ifresult);
		}
	}
	
}
