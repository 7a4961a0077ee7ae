/*
 * Runs the engine inside the Spring context from flow-context.xml, taking the engine and the
 * action record service from that context. The context is built once for the class and closed
 * after its last test, so processes from every test share one store. Each test therefore starts
 * its own leave process and checks only that process's id.
 */
package com.telmedex.runtime.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telmedex.runtime.flow.model.ActionModel;
import com.telmedex.runtime.flow.model.ProcessModel;
import com.telmedex.runtime.flow.persist.IActionService;
import com.telmedex.runtime.flow.persist.PersistScheme;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SpringFlowEngineTest
{
    private static ClassPathXmlApplicationContext context;
    
    private static FlowEngine engine;
    
    private static IActionService actions;
    
    private final Operator operator=new Operator();
    
    @BeforeClass
    public static void startContext()
    {
        context=new ClassPathXmlApplicationContext("flow-context.xml");
        engine=context.getBean(FlowEngine.class);
        actions=context.getBean(PersistScheme.class).getActionService();
    }
    
    @AfterClass
    public static void closeContext()
    {
        context.close();
    }
    
    /**
     * Starts a leave process as Tom with no parameter; the operator is a field, so later execute
     * calls in the same test run as the same person.
     */
    private ProcessModel startLeave() throws FlowException
    {
        operator.setId("u1");
        operator.setName("Tom");
        return engine.startProcess(null, operator, "leave");
    }
    
    @Test
    public void startStoresTheProcessAndItsStartAction() throws Exception
    {
        ProcessModel model=startLeave();
        
        IProcess process=engine.getProcess("leave");
        ProcessModel stored=process.getModel(model.getId());
        assertEquals("Tom", stored.getCreatorName());
        assertEquals("u1", stored.getCreatorId());
        assertEquals("approving", stored.getCurrentStatus());
        assertEquals("审批中", stored.getCurrentStatusName());
        assertNotNull(stored.getCreateTime());
        // The engine's view of the current status must agree with the stored model.
        assertEquals("approving", process.getCurrentStatus(model.getId()).getValue());
        
        // apply is the start action's name, and exactly one record of it exists for the new
        // process.
        List<ActionModel> started=actions.getActions(model.getId(), "apply");
        assertEquals(1, started.size());
        assertEquals("leave", started.get(0).getFromStatusValue());
        assertEquals("approving", started.get(0).getToStatusValue());
        assertEquals("Tom", started.get(0).getOperatorName());
    }
    
    @Test
    public void theExecuterDecidesWhetherTheProcessMoves() throws Exception
    {
        ProcessModel model=startLeave();
        IProcess process=engine.getProcess("leave");
        IAction pass=process.getStatus("approving").getAction("pass");
        // The bean from the context is the executer the pass action calls, which lets the test
        // read the history it was given.
        DaysExecuter executer=context.getBean(DaysExecuter.class);
        
        // Ten days is over the limit of three, so the action is refused, the status stays
        // approving and the history holds only the apply record.
        assertFalse(pass.execute(10, operator, model));
        assertEquals("approving", process.getCurrentStatus(model.getId()).getValue());
        assertEquals(1, executer.historys.size());
        
        // Two days passes. The history has grown to two because the refused attempt was recorded
        // as well, with approving as its from value.
        assertTrue(pass.execute(2, operator, model));
        assertEquals("passed", process.getCurrentStatus(model.getId()).getValue());
        assertEquals(2, executer.historys.size());
        assertEquals("approving", executer.historys.get(1).getFromStatusValue());
        assertEquals(2, actions.getActions(model.getId(), "pass").size());
        
        ProcessModel other=startLeave();
        // A second process moves on its own, and rejecting it leaves the first one in passed.
        assertTrue(process.getStatus("approving").getAction("reject").execute(null, operator, other));
        assertEquals("rejected", process.getCurrentStatus(other.getId()).getValue());
        assertEquals("passed", process.getCurrentStatus(model.getId()).getValue());
    }
    
    @Test
    public void anExecuterBeanThatCannotBeFoundFailsTheAction()
    {
        // A ClassNotFoundException from looking up the named class must reach the caller as the
        // cause of a FlowException.
        SpringActionExecuter executer=new SpringActionExecuter();
        executer.setExecuter("com.telmedex.runtime.flow.NoSuchExecuter");
        try
        {
            executer.execute(1, null, null);
            fail("ran an executer that does not exist");
        }
        catch (FlowException e)
        {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }
    
    @Test
    public void anUnknownTemplateCannotStart() throws Exception
    {
        try
        {
            // An unknown template fails with a FlowException that names it.
            engine.startProcess(null, operator, "holiday");
            fail("started an unknown template");
        }
        catch (FlowException e)
        {
            assertTrue(e.getMessage().contains("holiday"));
        }
    }
}
