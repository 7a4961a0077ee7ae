package com.telmedex.runtime.flow;

import com.telmedex.runtime.flow.model.ActionModel;

import java.util.List;

/**
 * Test executer: approves a request of up to three days, and keeps the history it was shown.
 */
public class DaysExecuter implements IActionExecuter<Object>
{
    public List<ActionModel> historys;
    
    public boolean execute(Object days, ActionModel action, List<ActionModel> historys)
    {
        // Kept before deciding, so a refused request still shows its history to the test.
        this.historys=historys;
        return (Integer)days<=3;
    }
}
