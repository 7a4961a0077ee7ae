/*
 * Holds the process, status and action services in one object that is filled through its setters.
 * Each getter returns whatever was last set, or null if that setter was never called, so callers
 * must wire all three before use.
 */
package com.telmedex.runtime.flow.persist;

public class PersistScheme {
	private IProcessService processService;
	private IStatusService statusService;
	private IActionService actionService;

	public IProcessService getProcessService() {
		return processService;
	}

	public void setProcessService(IProcessService processService) {
		this.processService = processService;
	}

	public IStatusService getStatusService() {
		return statusService;
	}

	public void setStatusService(IStatusService statusService) {
		this.statusService = statusService;
	}

	public IActionService getActionService() {
		return actionService;
	}

	public void setActionService(IActionService actionService) {
		this.actionService = actionService;
	}
}
