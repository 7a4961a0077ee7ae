/*
 * Declares the base rule contract: a key, a test on a property name and class, and type codes 1 to
 * 3.
 */
package com.telmedex.runtime.flow.loader;

/**
 * <font color="#CCCCCC"><b>规则加载器接口</b></font>
 * 所有自定义加载都可以通过实现该接口去实现
 * 
 */
public interface ILoaderRule
{
    int TYPE_INIT=1;
    
    int TYPE_PROPERTY=2;
    
    int TYPE_IOC=3;

    Object getKey();
    
    boolean accept(String property,Class clazz);
}
