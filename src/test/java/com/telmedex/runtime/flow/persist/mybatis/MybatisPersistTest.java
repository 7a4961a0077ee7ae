/*
 * Runs the persistence layer against a Spring context that is built once from flow-context.xml and
 * closed after every test has run. Beans are fetched from the shared context: PersistScheme hands
 * out the process, action and status services, and FlowActionMapper is used directly. A status is
 * stored and read back, ids of -1 are checked to read as null, and the action mapper's insert,
 * select, page, update and delete statements are run over rows of a fresh process id.
 */
package com.telmedex.runtime.flow.persist.mybatis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telmedex.runtime.application.page.Page;
import com.telmedex.runtime.application.page.Pageable;
import com.telmedex.runtime.flow.FlowEngine;
import com.telmedex.runtime.flow.model.StatusModel;
import com.telmedex.runtime.flow.persist.IStatusService;
import com.telmedex.runtime.flow.persist.PersistScheme;

import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.aop.support.AopUtils;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MybatisPersistTest {

	/**
	 * Static so that the class-level start and close methods and every test share one context;
	 * tests read beans from it and need startContext to have run first.
	 */
	private static ClassPathXmlApplicationContext context;

	@BeforeClass
	public static void startContext() {
		context = new ClassPathXmlApplicationContext("flow-context.xml");
	}

	@AfterClass
	public static void closeContext() {
		context.close();
	}

	@Test
	public void theStatusServiceStoresAndReadsAStatus() {
		IStatusService service = context.getBean(PersistScheme.class).getStatusService();
		// The service handed out by PersistScheme is wrapped by Spring AOP rather than being the
		// bare implementation.
		assertTrue(AopUtils.isAopProxy(service));
		StatusModel model = new StatusModel();
		model.setName("审批中");
		model.setValue("approving");
		model.setProcessId(7);
		model.setOperatorId("u1");
		// The insert reports one affected row and must write the generated id back into the model,
		// since the read below uses model.getId().
		assertEquals(1, service.addStatus(model));

		StatusModel stored = service.getStatus(model.getId());
		assertEquals("审批中", stored.getName());
		assertEquals("approving", stored.getValue());
		assertEquals(Integer.valueOf(7), stored.getProcessId());
		assertEquals("u1", stored.getOperatorId());
		// The operator name was never set and stays null, while the creation time, also never set
		// here, is filled in when the row is stored.
		assertNull(stored.getOperatorName());
		assertNotNull(stored.getCreateTime());
	}

	@Test
	public void unknownIdsReadAsNull() {
		PersistScheme scheme = context.getBean(PersistScheme.class);
		assertNull(scheme.getProcessService().getProcess(-1));
		assertNull(scheme.getActionService().getAction(-1));
		assertNull(scheme.getStatusService().getStatus(-1));
		assertNull(context.getBean(FlowEngine.class).getProcess("leave").getCurrentStatus(-1));
	}

	@Test
	public void theMapperStatementsDoWhatTheySay() {
		FlowActionMapper mapper = context.getBean(FlowActionMapper.class);
		// Starts 1000 above the highest existing process id, so the rows inserted below are the
		// only ones with this id; with a maximum of 42 it becomes 1042, and on an empty table
		// selectMaxProcessId gives null and the id is 1000.
		int processId = 1000 + (mapper.selectMaxProcessId() == null ? 0 : mapper.selectMaxProcessId());
		for (int i = 1; i <= 5; i++) {
			FlowActionPO po = new FlowActionPO();
			po.setProcessId(processId);
			po.setName("step" + i);
			// Steps 1, 3 and 5 get "odd" and steps 2 and 4 get "even", so three rows match the odd
			// condition below.
			po.setValue(i % 2 == 0 ? "even" : "odd");
			mapper.insert(po);
			// Each insert fills the PO's id, and that id is the new maximum, so ids rise with
			// every insert.
			assertEquals(po.getId(), mapper.selectMaxId());
		}
		assertEquals(Integer.valueOf(processId), mapper.selectMaxProcessId());

		FlowActionPO condition = new FlowActionPO();
		condition.setProcessId(processId);
		condition.setValue("odd");
		// Of the three odd rows step1, step3 and step5, a page built from (1, 1) is expected to
		// hold only step3, the second of them.
		Page<FlowActionPO> page = mapper.selectList(new Pageable(1, 1), condition);
		assertEquals(1, page.size());
		assertEquals("step3", page.get(0).getName());
		assertEquals(3, mapper.selectList(condition).size());

		FlowActionPO first = mapper.selectList(condition).get(0);
		first.setName("renamed");
		first.setParams("{}");
		assertEquals(1, mapper.update(first));
		FlowActionPO updated = mapper.selectById(first.getId());
		assertEquals("renamed", updated.getName());
		assertEquals("{}", updated.getParams());
		// Plain insert left the creation time empty, and the updated row still has none.
		assertNull(updated.getCreateTime());

		assertEquals(1, mapper.deleteById(first.getId()));
		assertNull(mapper.selectById(first.getId()));
		// insertIfNotnull leaves the creation time to the database, which the time range finds
		FlowActionPO stamped = new FlowActionPO();
		stamped.setProcessId(processId);
		mapper.insertIfNotnull(stamped);
		// With the value cleared, the condition covers every row of this process id, but the
		// one-hour creation window (3600000 ms) keeps only the stamped row, since the other four
		// have no creation time.
		condition.setValue(null);
		condition.setCreateTimeBegin(new Date(System.currentTimeMillis() - 3600000));
		assertEquals(1, mapper.selectList(condition).size());
		assertEquals(stamped.getId(), mapper.selectList(condition).get(0).getId());
	}
}
