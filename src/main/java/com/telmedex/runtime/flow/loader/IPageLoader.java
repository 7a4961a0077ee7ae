package com.telmedex.runtime.flow.loader;

import java.io.InputStream;

public interface IPageLoader {

	/**
	 * Parses the page's file and fills the page with objects.
	 */
	void loadPage(IObjectPage page);

	/**
	 * Parses the page from the stream instead of its file.
	 */
	void loadPage(IObjectPage page, InputStream input);

	void setRuleContainer(IRuleContainer container);

	void addPageLoaderListener(IPageLoaderListener listener);

	void removePageLoaderListener(IPageLoaderListener listener);

	void setIdName(String name);



}
