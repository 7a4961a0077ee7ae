/*
 * Default page factory that produces ObjectPage instances, each path relative to its base
 * directory, and W3cPageLoader loaders.
 */
package com.telmedex.runtime.flow.loader;

import com.telmedex.runtime.flow.util.FileUtil;

public class W3cPageFactory implements IPageFactory {

	/* (non-Javadoc)
	 * @see com.telmedex.runtime.flow.loader.IPageFactory#createLoader()
	 */
	@Override
	public IPageLoader createLoader() {
		return new W3cPageLoader();
	}

	/* (non-Javadoc)
	 * @see com.telmedex.runtime.flow.loader.IPageFactory#createPage(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public IObjectPage createPage(String basePath, String absolutePath, String name) {
		// The prefix is removed by length alone, so absolutePath must begin with basePath. For
		// example, base '/cfg' and '/cfg/flow/a.xml' give '/flow/a.xml' before formatting, and a
		// shorter absolutePath throws StringIndexOutOfBoundsException.
		String relativePath = absolutePath.substring(basePath.length());
		relativePath = FileUtil.formatPath(relativePath);
		return new ObjectPage(name, relativePath,absolutePath,basePath);
	}

}
