/*
 * Callbacks fired for a finished page and for each object loaded into it.
 */
package com.telmedex.runtime.flow.loader;

public interface	IPageLoaderListener {

	void pageLoaded(IObjectPage page);

	void objectLoaded(IObjectPage page,Object object);

}
