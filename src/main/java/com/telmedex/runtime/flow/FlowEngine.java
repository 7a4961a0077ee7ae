package com.telmedex.runtime.flow;

import com.telmedex.runtime.flow.loader.IObjectLoader;
import com.telmedex.runtime.flow.loader.XmlObjectLoader;
import com.telmedex.runtime.flow.model.ProcessModel;
import com.telmedex.runtime.flow.persist.PersistScheme;

/**
 * the action flow manager mainly XML parser
 *
 */
public class FlowEngine
{
    private IObjectLoader loader;
    
    private String flowPath;
    
    private PersistScheme persistScheme;
    
    public FlowEngine()
    {
        loader=new XmlObjectLoader("value");
    }
    
    public ProcessModel startProcess(Object param, Operator operator,String processValue) throws FlowException
    {
        // Throws FlowException for an unknown value, whereas getProcess returns null.
        IProcess process=(IProcess)loader.getObjectContainer().getObject(processValue);
        if(process==null)
        {
            throw new FlowException("找不到流程模板["+processValue+"]");
        }
        // The scheme is passed down to the process on every lookup, so a later setPersistScheme
        // takes effect on the next start.
        process.setPersistScheme(persistScheme);
        return process.start(param,operator);
    }
    
    public IProcess getProcess(String value)
    {
        IProcess process=(IProcess) loader.getObjectContainer().getObject(value);
        if(process!=null)
        {
            process.setPersistScheme(persistScheme);
        }
        return process;
    }
    
    public String getFlowPath()
    {
        return flowPath;
    }
    
    public void setFlowPath(String flowPath)
    {
        this.flowPath=flowPath;
    }

    /**
     * Resolves path as a classpath resource, trying the thread's context class loader first. The
     * resource must exist, and its file-system path is handed to the loader.
     */
    public void load(String path) throws Exception
    {
        ClassLoader classLoader=Thread.currentThread().getContextClassLoader();
        if(classLoader==null)
        {
            classLoader=FlowEngine.class.getClassLoader();
        }

        path=classLoader.getResource(path).getPath();
        
        loader.load(path);
    }
    
    
    public PersistScheme getPersistScheme()
    {
        return persistScheme;
    }

    public void setPersistScheme(PersistScheme persistScheme)
    {
        this.persistScheme=persistScheme;
    }

}
