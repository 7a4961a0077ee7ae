/*
 * For objects that can return a copy of themselves through cloneObject.
 */
package com.telmedex.runtime.flow.loader.entity;

public interface IClonedObject {
	public Object cloneObject();
}
