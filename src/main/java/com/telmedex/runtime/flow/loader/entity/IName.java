/*
 * Getter and setter pair for an object's string name.
 */
package com.telmedex.runtime.flow.loader.entity;

public interface IName {
	public String getName() ;
	public void setName(String name) ;
}
