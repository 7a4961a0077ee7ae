/*
 * Creates a bean for a node that matches the rule's name, loading the class named in the node's
 * class attribute. Simple types are built by ReflectUtil from the value attribute or the trimmed
 * text; any other class is created with its no-argument constructor.
 */
package com.telmedex.runtime.flow.loader.rule;

import com.telmedex.runtime.flow.loader.INewRule;
import com.telmedex.runtime.flow.loader.IXmlNode;
import com.telmedex.runtime.flow.loader.XmlLoaderException;
import com.telmedex.runtime.flow.util.ReflectUtil;

public class NewBeanRule implements INewRule
{
	private String name;
	protected String getName()	{	return name;}
	protected void setName(String name)	{ this.name = name;}
	public NewBeanRule(String name)	{ this.name = name;}
	
	@SuppressWarnings("rawtypes")
	public Object run(IXmlNode xmlNode)
	{
		Class clazz = null;
		Object bean = null;
		
		if (xmlNode.isElement())
		{
			String className = xmlNode.getAttributeValue("class");
			if (className == null || className.trim().length() == 0)
			{
				// A missing or blank class attribute and any class-loading failure both end as
				// XmlLoaderException.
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
		
		if(ReflectUtil.isSimpleType(clazz))
		{
			String value = xmlNode.getAttributeValue("value");
			// A blank value attribute falls back to the text, so value=" " with text 5 uses the
			// text 5.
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
	
	@Override
	public boolean accept(String nodeName, @SuppressWarnings("rawtypes") Class objectType)
	{
		// Node name and rule name are both lower-cased, so the compare ignores case.
		return nodeName.toLowerCase().trim().equals(name.toLowerCase().trim());
	}
	@Override
	public Object getKey(){ return name;}
}
