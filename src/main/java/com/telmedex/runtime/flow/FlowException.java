/*
 * Checked exception of the flow engine, made from a message alone or with the cause it wraps.
 */
package com.telmedex.runtime.flow;

/**
 * 流程引擎异常
 */
public class FlowException extends Exception
{
    private static final long serialVersionUID = 1L;

    public FlowException(String message)
    {
        super(message);
    }
    
    public FlowException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
