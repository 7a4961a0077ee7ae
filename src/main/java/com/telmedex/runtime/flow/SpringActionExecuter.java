/*
 * Hands the finish decision to a Spring bean chosen by class name. On the first execute with no
 * delegate set, it loads the class named in executer through the thread's context class loader,
 * fetches the bean of that type from SpringContextHolder and keeps it, so later calls reuse it. A
 * delegate given through setExecuterObject skips the lookup entirely.
 */
package com.telmedex.runtime.flow;

import com.telmedex.runtime.common.spring.context.SpringContextHolder;
import com.telmedex.runtime.flow.model.ActionModel;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpringActionExecuter implements IActionExecuter<Object>
{
    private final static Logger logger = LoggerFactory.getLogger(SpringActionExecuter.class);
    
    private String executer;
    
    private IActionExecuter<Object> executerObject;
    
    @SuppressWarnings("unchecked")
    public boolean execute(Object param,ActionModel action,List<ActionModel> historys) throws FlowException
    {
        try
        {
            if(executerObject==null)
            {
                ClassLoader classLoader=Thread.currentThread().getContextClassLoader();
                // An unknown class name raises ClassNotFoundException, which the catch below
                // wraps.
                Class<IActionExecuter<Object>> clazz=(Class<IActionExecuter<Object>>) classLoader.loadClass(executer);
                executerObject=SpringContextHolder.getBean(clazz);
                logger.info("get spring class:"+executerObject.getClass()+" "+executerObject);
            }
            return executerObject.execute(param,action,historys);
        }
        catch (Exception e)
        {
            // Every exception, including one thrown by the delegate, becomes a FlowException with
            // an empty message and the cause attached.
            throw new FlowException("",e);
        }        
    }
    
    public IActionExecuter<Object> getExecuterObject()
    {
        return executerObject;
    }
    
    public void setExecuterObject(IActionExecuter<Object> executerObject)
    {
        this.executerObject=executerObject;
    }
    
    public String getExecuter()
    {
        return executer;
    }
    
    public void setExecuter(String executer)
    {
        this.executer=executer;
    }
    
}
