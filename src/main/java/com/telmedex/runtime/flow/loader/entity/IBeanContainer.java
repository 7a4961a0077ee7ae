/*
 * Bean that owns an ordered child list; children may be any object, and index access follows
 * insertion order.
 */
package com.telmedex.runtime.flow.loader.entity;

import java.util.List;

public interface IBeanContainer extends IBean{
	public List getChilds();
	public void setChilds(List childs);
	public void addChild(Object child);
	public void removeChild(Object child);
	public Object getChildByIndex(int i);
	public int getChildSize();
}
