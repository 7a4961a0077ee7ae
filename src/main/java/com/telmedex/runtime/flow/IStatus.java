/*
 * Declares a status that exposes its outgoing actions, found by action value, and accepts a
 * persist scheme.
 */
package com.telmedex.runtime.flow;

import com.telmedex.runtime.flow.persist.PersistScheme;

import java.util.Collection;

public interface IStatus
{
    Collection<IAction> getActions();
    
    IAction getAction(String value);
    
    String getName();
    
    String getValue();
    
    void setPersistScheme(PersistScheme persistScheme);
}
