package com.telmedex.runtime.flow.loader;

public interface IPageLoader {

	/**
	 * Parses the page's file and fills the page with objects.
	 */
	void loadPage(IObjectPage page);

	void setRuleContainer(IRuleContainer container);

	void addPageLoaderListener(IPageLoaderListener listener);

	void removePageLoaderListener(IPageLoaderListener listener);

	void setIdName(String name);



}
