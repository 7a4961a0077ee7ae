/*
 * Represents a status that holds its outgoing actions keyed by action value. Adding an action also
 * makes this status that action's origin, and a persist scheme given to the status is passed on to
 * each action.
 */
package com.telmedex.runtime.flow;

import com.telmedex.runtime.flow.persist.PersistScheme;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FlowStatus implements IStatus
{
    private Map<String,IAction> actions=new HashMap<String,IAction>();
    
    private String name;
    
    private String value;
    
    public void addAction(IAction action)
    {
        // A second action with the same value replaces the first in the map, yet still has this
        // status set as its origin.
        actions.put(action.getValue(), action);
        action.setFromStatus(this);
    }
    
    public IAction getAction(String value)
    {
        return actions.get(value);
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getValue()
    {
        return value;
    }
    
    public void setValue(String value)
    {
        this.value=value;
    }

    public void setPersistScheme(PersistScheme persistScheme)
    {
        for(IAction action:actions.values())
        {
            action.setPersistScheme(persistScheme);
        }
    }
    public Collection<IAction> getActions()
    {
        // Returns the map's live values view, which reflects actions added later.
        return actions.values();
    }
    public void setName(String name)
    {
        this.name=name;
    }
}
