/*
 * Declares a rule that takes a bean, an ioc object and an XML node.
 */
package com.telmedex.runtime.flow.loader;

public interface IIocRule extends ILoaderRule
{
    Object run(Object bean, Object ioc, IXmlNode node);
}
