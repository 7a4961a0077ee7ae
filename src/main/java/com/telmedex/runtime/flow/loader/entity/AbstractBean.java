/*
 * Base for loaded beans that form a parent/child tree, each holding its container parent and a
 * name. Navigation walks that tree upward to the root or sideways to the next sibling. init and
 * excute do nothing here. The static helpers keep state in the variable bind, shared by every bean
 * that executes with the same bind.
 */
package com.telmedex.runtime.flow.loader.entity;

import com.telmedex.runtime.flow.loader.IObjectLoader;
import com.telmedex.runtime.flow.script.IScriptEngine;
import com.telmedex.runtime.flow.script.IVarBind;

import java.io.Serializable;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public abstract class AbstractBean implements IBean,Serializable {
	private IBeanContainer parent;
	private String name;
	
	/**
	 * Plain beans are leaves; containers override this with a child check.
	 */
	public boolean isLeaf() {
		return true;
	}

	public Object cloneObject(){
		// No copy support by default; returns null.
		return null;
	}

	public IBeanContainer getParent() {
		return parent;
	}

	public IBeanContainer getRoot() {
		// A container with no parent is its own root; otherwise the walk continues up through
		// parents.
		if(parent==null&&this instanceof IBeanContainer){
			return (IBeanContainer)this;
		}
		return this.parent.getRoot(); 
	}

	public void setParent(IBeanContainer parent) {
		this.parent = parent;
	}

	public Object nextBean() {
		IBeanContainer parent = this.getParent();
		if(parent==null) return null;
			List<Object> childs = parent.getChilds();
		if(childs==null) return null; 
		
		// Finds this bean with equals and returns the sibling after it: for children [a,b,c], b
		// gives c and c gives null.
		int index = childs.indexOf(this);
		if(childs.size()>index+1){
			return childs.get(index+1); 
		}
		return null; 
	}
	public void excute(IScriptEngine se, IVarBind bind,Writer writer) throws Exception {
		
	}
	public void init(IObjectLoader loader,IVarBind bind) throws Exception {
		
	}
	
	public boolean isLogic() {
		return false;
	}
	
	/**
	 * Creates the stack on first use and stores it in bind, so later calls with the same name and
	 * bind share it; If, ElseIf and Else use "ifstack".
	 */
	public static Stack getStack(String name,IVarBind bind){
		Stack objs = (Stack)bind.getVariable(name);
		if(objs==null){
			objs = new Stack();
			bind.setVariable(name, objs);
		}
		return objs;
	}
	/**
	 * Same lazy create-and-store as getStack, with a HashMap.
	 */
	public static Map getMap(String name,IVarBind bind){
		Map objs = (Map)bind.getVariable(name);
		if(objs==null){
			objs = new HashMap();
			bind.setVariable(name, objs);
		}
		return objs;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
