package com.telmedex.runtime.flow.example;

import com.telmedex.runtime.flow.IActionExecuter;
import com.telmedex.runtime.flow.model.ActionModel;

import java.util.List;

/**
 * Approves a leave request of up to maxDays days; the days are the action's param.
 */
public class DaysApprover implements IActionExecuter<Object>
{
    private int maxDays;
    
    /**
     * A non-Integer param throws ClassCastException and a null one NullPointerException; maxDays
     * is 0 until it is set.
     */
    public boolean execute(Object days, ActionModel action, List<ActionModel> historys)
    {
        return (Integer)days<=maxDays;
    }
    
    public void setMaxDays(int maxDays)
    {
        this.maxDays=maxDays;
    }
}
