/*
 * Declares a transition between statuses that runs against a stored process model and returns a
 * boolean, which FlowAction uses to mean the step finished.
 */
package com.telmedex.runtime.flow;

import com.telmedex.runtime.flow.model.ProcessModel;
import com.telmedex.runtime.flow.persist.PersistScheme;

public interface IAction
{
    boolean execute(Object param, Operator operator, ProcessModel model) throws FlowException;
    
    IStatus getFromStatus();
    
    IStatus getToStatus();
    
    String getName();
    
    String getValue();
    
    String getType();
    
    void setFromStatus(FlowStatus fromStatus);
    
    void setPersistScheme(PersistScheme persistScheme);
}
