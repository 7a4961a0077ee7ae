/*
 * Contract for loaded beans: tree links (parent, root, next sibling), init taking the loader,
 * excute taking a script engine and writer, and clone and reset hooks.
 */
package com.telmedex.runtime.flow.loader.entity;

import com.telmedex.runtime.flow.loader.IObjectLoader;
import com.telmedex.runtime.flow.script.IScriptEngine;
import com.telmedex.runtime.flow.script.IVarBind;

import java.io.Writer;

public interface IBean {
	public Object nextBean() ;
	public boolean isLogic() ;
	public void setParent(IBeanContainer c) ;
	public IBeanContainer getParent() ;
	public IBeanContainer getRoot() ;
	public void init(IObjectLoader loader,IVarBind bind) throws Exception ;
	public void excute(IScriptEngine se, IVarBind bind,Writer writer) throws Exception ;
	public Object cloneObject();
	public void reset();

}
