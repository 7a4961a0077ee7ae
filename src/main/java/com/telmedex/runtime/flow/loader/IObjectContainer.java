/*
 * Holds loaded objects under a name together with the path of the page that produced them, and
 * holds the pages themselves by path. AbstractObjectLoader registers pages with addPage, finds
 * them with getPage, walks them through getPages and calls clearCache before reparsing a changed
 * page.
 */
package com.telmedex.runtime.flow.loader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * <font color="#CCCCCC"><b>对象容器接口</b></font>
 * 所有创建对象之后都会丢到对象容器中，对象容器分为公共容器和页面容器
 * 页面容器则用来管理页面和xml bean ，通过xml可以创建复杂的构成对象。
 * 
 */
public interface IObjectContainer
{

    public void putObject(String path, Object object,String pagePath);

    public Object getObject(String name);
    
    public void addObject(Object object,String pagePath);

    public Iterator objectIterator();
    
    public List getObjects(Class clazz);

    public int size();
    
    public IObjectPage getContainedPageByValue(Object value);
    
    public IObjectPage getContainedPageByKey(String key);
    
    /**
     * AbstractObjectLoader ignores the boolean this returns.
     */
    public boolean addPage(IObjectPage page);
    
    public IObjectPage getPage(String name);
    
    public Collection<IObjectPage> getPages();
    
    public void removePage(String path);
    
    public void clearCache();
    
    public void removeObject(String path,String pagePath);
    
    public void visit(IObjectVisitor visitor);
}
