/*
 * Creates the object for a node whose name matches this rule, ignoring case. A node named bean
 * takes its class from its own class attribute. Any other node uses the class this rule resolved
 * when its class name was set. Simple types are converted from the value attribute or the trimmed
 * text; other classes are built with a no-argument constructor.
 */
package com.telmedex.runtime.flow.loader.rule;

import com.telmedex.runtime.flow.loader.INewRule;
import com.telmedex.runtime.flow.loader.IXmlNode;
import com.telmedex.runtime.flow.loader.RuleDefineException;
import com.telmedex.runtime.flow.loader.XmlLoaderException;
import com.telmedex.runtime.flow.util.ReflectUtil;

public class NewObjectRule implements INewRule
{
	private String name;
	/**
	 * setClassName resolves the class at once, so a bad class name fails when the rule is defined,
	 * with RuleDefineException, not when a node is loaded.
	 */
	private String className;
	@SuppressWarnings("rawtypes")
    private Class clazz;
	
	public String getName() {		return name;	}
	public void setName(String name){	this.name = name;
		if(name == null || name.trim().length() == 0){
			 throw new RuleDefineException("the loader rule's name must not be null or empty");
		}
	}
	@Override
	public Object getKey(){	return name;	}	
	@Override
	public boolean accept(String nodeName, @SuppressWarnings("rawtypes") Class objectType)
	{
	    // Both names are lower-cased, and the stored name stays lower-case afterwards, so getName
	    // and getKey return the lower-case form after the first call.
	    nodeName = nodeName.toLowerCase();
	    name = name.toLowerCase();
		boolean result = false;
		if(nodeName != null && getName() != null && nodeName.equals(getName()))
		{
			result = true;
		}
		return result;
	}
	
	public String getClassName(){return className;}
	public void setClassName(String className)
	{
		this.className = className;
		try
		{
			clazz = Class.forName(className);
		}
		catch (Exception e)
		{
			throw new RuleDefineException(e);
		}
	}
	
	public NewObjectRule(){}
	
	public NewObjectRule(String nodeName, String className)
	{
	    setName(nodeName);
	    setClassName(className);
	}
	
	public String toString(){	return "[" + getName() + "," + className + "]";	}	
	@SuppressWarnings("rawtypes")
    @Override
	public Object run(IXmlNode xmlNode)
	{
		String xmlName = xmlNode.getName();
		Class clazz = null;
		Object bean = null;
	
		//a bean node names its own class
		if(xmlName != null && xmlName.equals("bean"))
		{
			if (xmlNode.isElement())
			{
				String className = xmlNode.getAttributeValue("class");
				if (className == null || className.trim().length() == 0)
				{
				    throw new XmlLoaderException("The bean node must has a class attribute."); 
				}
				try
				{
				    clazz = Class.forName(className);
				}
				catch (Exception e)
				{
				    throw new XmlLoaderException(e);
				}
			}
		}
		else
		{
		    clazz = this.clazz;
		}
		
		// Reached when the rule was built without a class name, or when a bean node was not an
		// element.
		if (clazz == null)
		{
			throw new XmlLoaderException("The node[" + xmlName + "] has not define class in rule-init , can not create a instance.");
		}
		
		if(ReflectUtil.isSimpleType(clazz))
		{
			String value = xmlNode.getAttributeValue("value");
			if (value == null || value.trim().length() == 0)
			{
				value = xmlNode.getTextTrim();
			}					
			bean = ReflectUtil.getAttrValue(clazz, value);
		}
		else
		{
			try
			{
				bean = clazz.newInstance();
			}
			catch (Exception e)
			{
				throw new XmlLoaderException(e);
			}
		}
		return bean;
	}
}
