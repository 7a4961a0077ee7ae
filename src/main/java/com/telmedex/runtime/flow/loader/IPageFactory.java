/*
 * Creates a page for a file path, and a loader for such pages.
 */
package com.telmedex.runtime.flow.loader;

public interface IPageFactory {

	IObjectPage createPage(String basePath, String absolutePath, String pageName);

	IPageLoader createLoader();



}
