/*
 * Contract for loading object pages from one path, several paths, a package or a stream, with page
 * factories and page listeners registered per extension string, plus access to the rule container,
 * the object container and the class loader.
 */
package com.telmedex.runtime.flow.loader;

import java.io.InputStream;

public interface IObjectLoader {

	IRuleContainer getRuleContainer();

	IObjectContainer getObjectContainer();

	void setObjectContainer(IObjectContainer container);

	void registerPageFactory(String ext, IPageFactory factory);

	void load(String path);

	void loadPackage(String path);

	void load(InputStream streamSource, String pageName);

	void load(String packageName, String path);

	void load(String[] path);

	void setIdName(String name);

	void addPageLoaderListener(String ext, IPageLoaderListener listener);

	void removePageLoaderListener(String ext, IPageLoaderListener listener);

	void loadPage(IObjectPage page);

	ClassLoader getClassLoader();

	void setClassLoader(ClassLoader loader);

}
