/*
 * Registry of loader rules, queried by rule kind, key and object type.
 */
package com.telmedex.runtime.flow.loader;

import java.util.List;

public interface IRuleContainer {

	void addLoaderRule(ILoaderRule rule);

	List<ILoaderRule> getLoaderRules(Class type,String name, Class objectType);

	ILoaderRule getLoaderRule(Class type, String id, Class objectType);
}
