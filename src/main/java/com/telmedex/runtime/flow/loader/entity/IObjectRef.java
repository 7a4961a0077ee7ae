/*
 * Contract for objects that point at an object in a page through a ref string, split into page and
 * object parts. doRef resolves the reference against a target page and the rule container.
 * getAbsolutePath joins a base path with the page part.
 */
package com.telmedex.runtime.flow.loader.entity;

import com.telmedex.runtime.flow.loader.IObjectPage;
import com.telmedex.runtime.flow.loader.IRuleContainer;

public interface IObjectRef {
	public IObjectPage getSourcePage();

	public void setSourcePage(IObjectPage sourcePage);

	public IObjectPage getTargetPage();

	public void setTargetPage(IObjectPage targetPage);

	public String getRef();

	public void setRef(String ref);

	public String getRefPage() ;

	public void setRefPage(String refPage);
	
	public String getRefName() ;
	
	public String getAbsolutePath(String basePath);

	public String getRefObject() ;
	public void doRef(IObjectPage targetPage, IRuleContainer ruleContainer);
}
