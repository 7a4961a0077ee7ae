/*
 * Performs one transition of a stored process and records it. execute builds an ActionModel from
 * this action's name and value, its target status, the process id and the operator, and stores it
 * through the persist scheme's action service. An optional executer then decides, from the
 * parameter, this record and the process's earlier records for the same action value, whether the
 * step finished. Only a finished step moves the process model to the target status, stamps its
 * update time and saves it. The persist scheme and target status must be set before execute,
 * because execute dereferences both.
 */
package com.telmedex.runtime.flow;

import com.telmedex.runtime.flow.model.ActionModel;
import com.telmedex.runtime.flow.model.ProcessModel;
import com.telmedex.runtime.flow.persist.PersistScheme;

import java.util.Date;
import java.util.List;

public class FlowAction implements IAction
{
    private FlowStatus fromStatus;

    private FlowStatus toStatus;
    
    private String value;
    
    private String name;
    
    /**
     * Defaults to "hand" unless set otherwise.
     */
    private String type="hand";
    
    private PersistScheme persistScheme;
    
    private IActionExecuter<Object> executer;

    public boolean execute(Object param, Operator operator, ProcessModel model) throws FlowException
    {
        ActionModel actionModel=new ActionModel();
        actionModel.setName(name);
        actionModel.setValue(value);
        actionModel.setToStatusName(toStatus.getName());
        actionModel.setToStatusValue(toStatus.getValue());
        actionModel.setProcessId(model.getId());
        // FlowStatus.addAction sets the from status, but an action installed with
        // FlowProcess.setStart has none, so the process model's own name and value are recorded as
        // the origin.
        if(fromStatus!=null)
        {
            actionModel.setFromStatusName(fromStatus.getName());
            actionModel.setFromStatusValue(fromStatus.getValue());
        }
        else
        {
            actionModel.setFromStatusName(model.getName());
            actionModel.setFromStatusValue(model.getValue());
        }
        actionModel.setOperatorId(operator.getId());
        actionModel.setOperatorName(operator.getName());
        actionModel.setClassName("");
        
        // The record is stored before the executer runs, and it stays stored whatever the executer
        // returns.
        persistScheme.getActionService().addAction(actionModel);
        
        // With no executer the step counts as finished at once.
        boolean finished = true;
        if(executer!=null)
        {
            List<ActionModel> historys=persistScheme.getActionService().getActions(model.getId(), value);
            finished=executer.execute(param, actionModel,historys);
        }
        // When the executer returns false, the process keeps its current status and is not saved
        // again here.
        if(finished)
        {
            model.setCurrentStatus(toStatus.getValue());
            model.setCurrentStatusName(toStatus.getName());
            model.setUpdateTime(new Date());
            persistScheme.getProcessService().update(model);
        }
        return finished;
    }
    
    public IStatus getFromStatus()
    {
        return fromStatus;
    }
    
    public void setFromStatus(FlowStatus fromStatus)
    {
        this.fromStatus= fromStatus;
    }

    public FlowStatus getToStatus()
    {
        return toStatus;
    }

    public void setToStatus(FlowStatus toStatus)
    {
        this.toStatus=toStatus;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type=type;
    }
    
    public void setValue(String value)
    {
        this.value=value;
    }
    
    public void setName(String name)
    {
        this.name=name;
    }

    public String getName()
    {
        return name;
    }
    
    public String getValue()
    {
        return value;
    }

    public void setPersistScheme(PersistScheme persistScheme)
    {
        this.persistScheme=persistScheme;
    }

    public IActionExecuter<Object> getExecuter()
    {
        return executer;
    }

    public void setExecuter(IActionExecuter<Object> executer)
    {
        this.executer=executer;
    }
}
