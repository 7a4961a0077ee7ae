package com.telmedex.runtime.flow;

/**
 * The person who starts a process or executes an action; its id and name are recorded with it.
 */
public class Operator
{
    /**
     * The id goes to creatorId or operatorId of the records, and the name to the matching name
     * field.
     */
    private String id;
    
    private String name;
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id=id;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name=name;
    }
}
