/*
 * Map entry bean that puts itself into its attached map once map, key and value are all set,
 * whichever setter runs last. For example setMap(m), setValue(v), setKey(k) puts k to v; setting a
 * new key later adds a second entry and leaves the old one.
 */
package com.telmedex.runtime.flow.loader.entity;

import java.util.Map;

public class Entry  extends AbstractBeanContainer {
	private static final long serialVersionUID = 1L;
	private Object key;
	private Object value;

	private Map<Object,Object> map;
	
	public Object getKey() {
		return key;
	}
	public void setKey(Object key) {
		this.key = key;
		if(map!=null&&key!=null)
			map.put(key, value);
	}
	public Object getValue() {
		return value;
	}
	public void setMap(Map<Object,Object> map){
		this.map = map;
	}
	public void setValue(Object value) {
		this.value = value;
		if(key!=null&&map!=null)
			map.put(key, value);
	}
}
