/*
 * Declares how flow code reads, inserts and updates one process record through ProcessModel.
 */
package com.telmedex.runtime.flow.persist;

import com.telmedex.runtime.flow.model.ProcessModel;

public interface IProcessService {

	ProcessModel getProcess(int processId);

	int addProcess(ProcessModel process);

	int update(ProcessModel process);
}
