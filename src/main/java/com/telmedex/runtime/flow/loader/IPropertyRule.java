/*
 * Loader rule run with an object, a property name and a string value.
 */
package com.telmedex.runtime.flow.loader;

public interface	IPropertyRule extends ILoaderRule {

	Object run(Object obj, String name, String value);

}
