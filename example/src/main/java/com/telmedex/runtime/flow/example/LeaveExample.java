/*
 * Runs a leave flow end to end under Spring. Two processes start from the leave template as Tom,
 * and the boss passes both from the approving status. The boss then rejects the long one, and each
 * process's stored status and recorded actions are read back. Every execute call takes the model
 * returned by startProcess, which ties the action to that one process. The last step tries an
 * unknown template to show the FlowException the engine throws for it.
 */
package com.telmedex.runtime.flow.example;

import com.telmedex.runtime.flow.FlowEngine;
import com.telmedex.runtime.flow.FlowException;
import com.telmedex.runtime.flow.IProcess;
import com.telmedex.runtime.flow.Operator;
import com.telmedex.runtime.flow.model.ProcessModel;
import com.telmedex.runtime.flow.persist.mybatis.FlowActionMapper;
import com.telmedex.runtime.flow.persist.mybatis.FlowActionPO;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts a short and a long leave request, passes both (the long one is refused), rejects the long
 * one, and prints what the database holds of each.
 */
public class LeaveExample
{
    public static void main(String[] args) throws Exception
    {
        // Closing the context in try-with-resources releases its beans once the run ends.
        try (ClassPathXmlApplicationContext context=new ClassPathXmlApplicationContext("applicationContext.xml"))
        {
            FlowEngine engine=context.getBean(FlowEngine.class);
            Operator tom=new Operator();
            tom.setId("u1");
            tom.setName("Tom");
            Operator boss=new Operator();
            boss.setId("u2");
            boss.setName("Boss");
            
            ProcessModel shortLeave=engine.startProcess(2, tom, "leave");
            ProcessModel longLeave=engine.startProcess(10, tom, "leave");
            IProcess leave=engine.getProcess("leave");
            System.out.println("pass 2 days: "+leave.getStatus("approving").getAction("pass").execute(2, boss, shortLeave));
            // Prints the executer's verdict; a refused pass leaves the long process in its current
            // status.
            System.out.println("pass 10 days: "+leave.getStatus("approving").getAction("pass").execute(10, boss, longLeave));
            // Looking reject up from the current status relies on the refused pass having kept the
            // long process in approving.
            System.out.println("reject 10 days: "+leave.getCurrentStatus(longLeave.getId()).getAction("reject").execute(10, boss, longLeave));
            
            FlowActionMapper actions=context.getBean(FlowActionMapper.class);
            for (ProcessModel model : new ProcessModel[] { shortLeave, longLeave })
            {
                System.out.println("process "+model.getId()+": "+leave.getModel(model.getId()).getCurrentStatus());
                // Only the process id is set, so this object serves as the query condition that
                // selects that process's action records.
                FlowActionPO condition=new FlowActionPO();
                condition.setProcessId(model.getId());
                for (FlowActionPO action : actions.selectList(condition))
                {
                    System.out.println("  "+action.getName()+" by "+action.getOperatorName()+": "
                        +action.getFromStatusValue()+" -> "+action.getToStatusValue());
                }
            }
            
            try
            {
                engine.startProcess(1, tom, "holiday");
            }
            catch (FlowException e)
            {
                System.out.println("FlowException: "+e.getMessage());
            }
        }
    }
}
