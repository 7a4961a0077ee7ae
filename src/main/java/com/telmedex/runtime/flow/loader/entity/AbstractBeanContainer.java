/*
 * Bean holding an ordered list of children. init and excute visit children in list order with the
 * same bind and writer, keeping non-bean children but skipping them. addChild and setChilds link
 * each bean child back to this container, which nextBean and getRoot rely on.
 */
package com.telmedex.runtime.flow.loader.entity;

import com.telmedex.runtime.flow.loader.IObjectLoader;
import com.telmedex.runtime.flow.script.IScriptEngine;
import com.telmedex.runtime.flow.script.IVarBind;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBeanContainer extends AbstractBean implements IBeanContainer {
	private List childs = new ArrayList();
	protected List<Object> excutedChilds = new ArrayList();
	public void reset(){}
	public void excute(IScriptEngine se, IVarBind bind,Writer writer) throws Exception {
		for (Object child : childs) {
			if(child instanceof IBean){
				IBean bean = (IBean)child;
				bean.excute(se,bind,writer);
			}
		}
	}
	
	public boolean hasChild(){
		return childs!=null&&childs.size()>0;
	}
	public boolean isLeaf(){
		return !hasChild();
	}
	
	public void init(IObjectLoader loader,IVarBind bind) throws Exception {
		for (Object child : childs) {
			if(child instanceof IBean){
				IBean bean = (IBean)child;
				bean.init(loader,bind);
			}
		}
	}
	
	public void addChild(Object child){
		// The parent link is set after the child is appended.
		this.childs.add(child);
		if(child instanceof IBean){
			((IBean)child).setParent(this);
		}
	}
	public List getChilds() {
		return this.childs;
	}
	public void removeChild(Object child) { 
		// The removed child keeps its parent link.
		this.childs.remove(child);
		return ;
	}
	public void setChilds(List childs) {
		// The given list is used as is, not copied, so later changes to it show here.
		this.childs = childs;
		for (Object child : childs) {
			if(child instanceof IBean){
				IBean bean = (IBean)child;
				bean.setParent(this);
			}
		}
	}
	public Object getChildByIndex(int i){
		return childs.get(i);
	}
	public int getChildSize(){
		return childs.size();
	}
}
