/*
 * Defines a process template: one start action plus ordinary and end statuses, each keyed by its
 * value. start builds a new ProcessModel from the template's value and name and the operator as
 * creator, stores it, then runs the start action on it. The model is returned whether or not that
 * action finished. getCurrentStatus reads a stored model by id and maps its current status value
 * back to one of this template's statuses. setPersistScheme must run before start, and the start
 * action must already be set when it does.
 */
package com.telmedex.runtime.flow;

import com.telmedex.runtime.flow.model.ProcessModel;
import com.telmedex.runtime.flow.persist.PersistScheme;

import java.util.HashMap;
import java.util.Map;

public class FlowProcess implements IProcess
{
    private IAction start;
    
    private Map<String,IStatus> statuses=new HashMap<String, IStatus>();
    
    private Map<String,IStatus> ends=new HashMap<String, IStatus>();

    private PersistScheme persistScheme;

    private String name;

    private String value;
    
    public ProcessModel start(Object param, Operator operator) throws FlowException
    {
        ProcessModel model=new ProcessModel();
        model.setValue(value);
        model.setName(name);
        model.setCreatorId(operator.getId());
        model.setCreatorName(operator.getName());
        // The model is stored before the start action runs, and that action reads model.getId()
        // for its record.
        persistScheme.getProcessService().addProcess(model);
        
        // The boolean result is ignored, so a start action whose executer returns false still
        // yields the model, left in its initial status.
        start.execute(param, operator, model);
        return model;
    }

    public ProcessModel getModel(int id)
    {
        return persistScheme.getProcessService().getProcess(id);
    }
    
    public IStatus getCurrentStatus(int id)
    {
        ProcessModel model=getModel(id);
        // Null both when no model has this id and when its status value matches no status of this
        // template.
        return model==null?null:getStatus(model.getCurrentStatus());
    }
    
    public IAction getStart()
    {
        return start;
    }

    public void setStart(IAction start)
    {
        this.start=start;
    }

    public void addStatus(IStatus status)
    {
        statuses.put(status.getValue(), status);
    }

    public void addEnd(IStatus status)
    {
        ends.put(status.getValue(), status);
    }

    public IStatus getStatus(String value)
    {
        IStatus status=statuses.get(value);
        // Ordinary statuses are searched first, so a value present in both maps resolves to the
        // ordinary one.
        if(status==null)
        {
            status=ends.get(value);
        }
        return status;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name=name;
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
        this.persistScheme=persistScheme;
        // Passes the scheme down to the start action and to every status, which forward it to
        // their own actions.
        start.setPersistScheme(persistScheme);
        for(IStatus status:statuses.values())
        {
            status.setPersistScheme(persistScheme);
        }
        for(IStatus status:ends.values())
        {
            status.setPersistScheme(persistScheme);
        }
    }
}
