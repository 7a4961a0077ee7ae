/*
 * Declares a rule that builds an object from an XML node.
 */
package com.telmedex.runtime.flow.loader;

/**
 * <font color="#CCCCCC"><b>创建加载器</b></font>
 * 
 */
public interface INewRule extends ILoaderRule
{

    Object run(IXmlNode node);
    
}
