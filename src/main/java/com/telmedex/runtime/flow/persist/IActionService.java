package com.telmedex.runtime.flow.persist;

import com.telmedex.runtime.flow.model.ActionModel;

import java.util.List;

public interface IActionService {

	/**
	 * Returns the number of rows written; the action's id is set as a side effect.
	 */
	int addAction(ActionModel action);

	/**
	 * Returns the actions of one process that have the given action value.
	 */
	List<ActionModel> getActions(int processId, String value);

	ActionModel getAction(Integer actionId);

}
