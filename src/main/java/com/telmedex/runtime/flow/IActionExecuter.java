/*
 * Declares a callback that decides from a parameter, the current record and earlier records
 * whether an action finished.
 */
package com.telmedex.runtime.flow;

import com.telmedex.runtime.flow.model.ActionModel;

import java.util.List;

public interface IActionExecuter<T>
{
    boolean execute(T param,ActionModel action, List<ActionModel> historys) throws FlowException;
}
