/*
 * Declares a process template that starts stored process instances, looks up its statuses by value
 * and reads stored instances by id.
 */
package com.telmedex.runtime.flow;

import com.telmedex.runtime.flow.model.ProcessModel;
import com.telmedex.runtime.flow.persist.PersistScheme;

public interface IProcess
{
    ProcessModel start(Object param, Operator operator) throws FlowException;
    
    ProcessModel getModel(int id);
    
    IAction getStart();
    
    IStatus getStatus(String value);
    
    IStatus getCurrentStatus(int id);
    
    String getValue();
    
    String getName();
    
    void setPersistScheme(PersistScheme persistScheme);
}
