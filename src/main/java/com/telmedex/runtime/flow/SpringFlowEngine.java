package com.telmedex.runtime.flow;

import org.springframework.beans.factory.InitializingBean;

/**
 * Loads the flow definitions from the flow path once Spring has set the properties.
 *
 */
public class SpringFlowEngine extends FlowEngine implements InitializingBean
{
 
    /**
     * Spring must set flowPath before this runs. The path is resolved as a classpath resource.
     */
    public void afterPropertiesSet() throws Exception
    {
        super.load(this.getFlowPath());
    }

}
