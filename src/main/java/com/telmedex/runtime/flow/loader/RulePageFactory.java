/*
 * Keeps W3cPageFactory's page creation but hands out RulePageLoader instances.
 */
package com.telmedex.runtime.flow.loader;

public class RulePageFactory extends W3cPageFactory {


	/* (non-Javadoc)
	 * @see com.telmedex.runtime.flow.loader.W3cPageFactory#createLoader()
	 */
	@Override
	public IPageLoader createLoader() {
		return new RulePageLoader();
	}


}
