/*
 * Provides the base for page loaders: it keeps the listeners, the shared rule container and the id
 * attribute name. Subclasses report each object and each finished page through the fire methods,
 * which notify the listeners in the order they were added.
 */
package com.telmedex.runtime.flow.loader;

import java.util.ArrayList;
import java.util.List;

/**
 * <font color="#CCCCCC"><b>页面加载器</b></font>
 * 
 */
public abstract class AbstractPageLoader implements IPageLoader
{

    /**
     * A list allows duplicates, so a listener added twice is notified twice. Removing it drops
     * only the first occurrence.
     */
    private List<IPageLoaderListener> listeners = new ArrayList<IPageLoaderListener>();

    private IRuleContainer ruleContainer;

    /**
     * Protected so that subclasses can read the id attribute name directly while parsing.
     */
    protected String idName;

    public String getIdName()
    {
        return idName;
    }

    public void setIdName(String idName)
    {
        this.idName = idName;
    }

    public void addPageLoaderListener(IPageLoaderListener listener)
    {
        listeners.add(listener);
    }

    public void removePageLoaderListener(IPageLoaderListener listener)
    {
        listeners.remove(listener);
    }

    public void setRuleContainer(IRuleContainer ruleContainer)
    {
        this.ruleContainer = ruleContainer;
    }

    public IRuleContainer getRuleContainer()
    {
        return ruleContainer;
    }

    protected void firePageLoaded(IObjectPage page)
    {
        for (IPageLoaderListener listener : listeners)
        {
            listener.pageLoaded(page);
        }
    }

    protected void fireObjectLoaded(IObjectPage page, Object object)
    {
        for (IPageLoaderListener listener : listeners)
        {
            listener.objectLoaded(page, object);
        }
    }

}
