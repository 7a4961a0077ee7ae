/*
 * Sets one property of a bean from an XML attribute string, for the rule group that exactly
 * matches the rule's name. The common-property rule writes the attribute name it is given. Every
 * other rule writes its own configured property, whatever attribute name was passed. The setter's
 * first parameter type decides how the string is converted.
 */
package com.telmedex.runtime.flow.loader.rule;

import com.telmedex.runtime.flow.loader.IPropertyRule;
import com.telmedex.runtime.flow.loader.RuleContainer;
import com.telmedex.runtime.flow.loader.RuleDefineException;
import com.telmedex.runtime.flow.loader.RuleRunException;
import com.telmedex.runtime.flow.util.ReflectUtil;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertyRule implements IPropertyRule
{
    @SuppressWarnings("unused")
    private static final Logger logger = LoggerFactory.getLogger(PropertyRule.class);

	private String name;
	private String property;
	
	public String getName() {		return name;	}
	public void setName(String name){	this.name = name;
		if(name == null || name.trim().length() == 0){
			 throw new RuleDefineException("the loader rule's name must not be null or empty");
		}
	}
	@Override
	public Object getKey(){	return name;	}	
	@Override
	public boolean accept(String group, Class objectType)
	{
		boolean result = false;
		if(group != null && getName() != null && group.equals(getName()))
		{
			result = true;
		}
		return result;
	}	
	
	public String getProperty()
	{
	    return property;
	}
	
	public void setProperty(String property)
	{
	    this.property = property;
	}
	
	public PropertyRule(String name, String property)
	{
	    setName(name);
	    setProperty(property);
	}
	
	public PropertyRule(){}
	
   @Override
    public Object run(Object bean, String attrName, String value)
    {
        // Example: a rule not named RULE_COMMON_PROPERTY, with property timeout, turns the
        // attribute wait="30" into a setTimeout call, with 30 converted to the setter's parameter
        // type.
        if(!getName().equals(RuleContainer.RULE_COMMON_PROPERTY)){
            attrName = property;
        }
        
        Method method;
        try {
            method = ReflectUtil.getSetMethod(bean.getClass(), attrName);
            // A bean with no matching setter is left unchanged; conversion or invocation errors
            // become RuleRunException.
            if (method != null)
            {
                @SuppressWarnings("rawtypes")
                Class[] args = method.getParameterTypes();
                method.invoke(bean, ReflectUtil.getAttrValue(args[0], value));
            }
        } catch (Exception e) {
            throw new RuleRunException(e);
        }
                
        return bean;
    }	
}
