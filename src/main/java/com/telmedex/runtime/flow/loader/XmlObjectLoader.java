/*
 * Object loader that maps page file extensions to page factories, ".xml" to W3cPageFactory and
 * ".rule" to RulePageFactory. The main method shows the required order: add the common and text
 * new-rules to the container, then load.
 */
package com.telmedex.runtime.flow.loader;

import com.telmedex.runtime.flow.loader.rule.NewObjectRule;

public class XmlObjectLoader extends AbstractObjectLoader  {
	public XmlObjectLoader(){
		this.registerPageFactory(".xml",new W3cPageFactory());
		this.registerPageFactory(".rule",new RulePageFactory());
	}
	public XmlObjectLoader(String idName){
		// The id name is set on the superclass before the factories are registered.
		super.setIdName(idName);
		this.registerPageFactory(".xml",new W3cPageFactory());
		this.registerPageFactory(".rule",new RulePageFactory());
	}
	public static void main(String[] args) {
		IObjectLoader loader = new XmlObjectLoader();
		
		// Without a RULE_COMMON_NEW rule, loading throws for any tag that has no new-rule of its
		// own.
		loader.getRuleContainer().addLoaderRule(new NewObjectRule(RuleContainer.RULE_COMMON_NEW,"com.telmedex.runtime.flow.html.HtmlElement"));
		loader.getRuleContainer().addLoaderRule(new NewObjectRule(RuleContainer.RULE_DOMTEXT,"com.telmedex.runtime.flow.html.HtmlText"));
		
		loader.load("E:\\work\\java\\CJ_SeRisk\\webroot\\page\\xml");
	}
}
