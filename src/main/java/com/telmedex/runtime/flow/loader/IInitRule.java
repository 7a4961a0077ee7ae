/*
 * Declares a rule that takes a bean and an XML node and returns an object.
 */
package com.telmedex.runtime.flow.loader;

/**
 * <font color="#CCCCCC"><b>初始化载入加载器</b></font>
 * 
 */
public interface IInitRule extends ILoaderRule
{

    Object run(Object bean, IXmlNode node);
    
}
