package com.telmedex.runtime.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FlowEngineTest {

	@Test
	public void loadsTheTemplatesWithTheirStatusesAndActionsLinked() throws Exception {
		FlowEngine engine = new FlowEngine();
		engine.load("flows");

		IProcess process = engine.getProcess("leave");
		assertEquals("请假", process.getName());
		IAction start = process.getStart();
		assertTrue(start instanceof StartAction);
		IStatus approving = process.getStatus("approving");
		assertSame(approving, start.getToStatus());

		IAction pass = approving.getAction("pass");
		assertSame(approving, pass.getFromStatus());
		assertSame(process.getStatus("passed"), pass.getToStatus());
		assertEquals("com.telmedex.runtime.flow.DaysExecuter",
				((SpringActionExecuter) ((FlowAction) pass).getExecuter()).getExecuter());
		assertSame(process.getStatus("rejected"), approving.getAction("reject").getToStatus());
		assertEquals(2, approving.getActions().size());
		assertNull(engine.getProcess("unknown"));
	}
}
