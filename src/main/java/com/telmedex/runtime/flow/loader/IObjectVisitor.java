/*
 * Callback that visit methods invoke once for each held object.
 */
package com.telmedex.runtime.flow.loader;

public interface IObjectVisitor {

	public void visitor(Object obj);


}
