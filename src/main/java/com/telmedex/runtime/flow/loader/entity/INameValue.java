/*
 * Adds an untyped value to a named object.
 */
package com.telmedex.runtime.flow.loader.entity;

public interface INameValue extends IName{
	public Object getValue() ;
	public void setValue(Object value) ;
}
