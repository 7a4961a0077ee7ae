package com.telmedex.runtime.flow;

import com.telmedex.runtime.flow.loader.IObjectLoader;
import com.telmedex.runtime.flow.loader.XmlObjectLoader;
import com.telmedex.runtime.flow.model.ProcessModel;
import com.telmedex.runtime.flow.persist.PersistScheme;

import java.io.File;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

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
     * resource must exist. A folder on the file system is handed to the loader; a folder inside a
     * jar has its rule and page files read as streams, rule files first.
     */
    public void load(String path) throws Exception
    {
        ClassLoader classLoader=Thread.currentThread().getContextClassLoader();
        if(classLoader==null)
        {
            classLoader=FlowEngine.class.getClassLoader();
        }

        URL url=classLoader.getResource(path);
        if(url.getProtocol().equals("jar"))
        {
            JarURLConnection connection=(JarURLConnection)url.openConnection();
            String folder=connection.getEntryName()+"/";
            JarFile jar=connection.getJarFile();
            List<JarEntry> entries=Collections.list(jar.entries());
            entries.sort(Comparator.comparing(entry->!entry.getName().toLowerCase().endsWith(".rule")));
            for(JarEntry entry:entries)
            {
                String name=entry.getName();
                if(name.startsWith(folder)&&(name.endsWith(".xml")||name.toLowerCase().endsWith(".rule")))
                {
                    try(InputStream input=jar.getInputStream(entry))
                    {
                        loader.load(input,name.substring(folder.length()));
                    }
                }
            }
        }
        else
        {
            // toURI decodes what the URL percent-encodes, such as spaces in the folder's name.
            loader.load(new File(url.toURI()).getPath());
        }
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
