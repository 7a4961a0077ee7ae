/*
 * Callback that receives the object container once loading completes.
 */
package com.telmedex.runtime.flow.loader;

public	interface IObjectLoaderListener {

	void allLoaded(IObjectContainer container);



}
