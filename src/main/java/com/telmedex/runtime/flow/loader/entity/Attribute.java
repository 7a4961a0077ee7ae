/*
 * A named text value with an owner object, applied to the owner by doRef. Without a ref object,
 * the text is converted to the first parameter type of the chosen method; with one, the named
 * object is fetched from the target page and passed instead. Being IText, an empty attribute
 * without a ref is dropped by the page loader.
 */
package com.telmedex.runtime.flow.loader.entity;

import com.telmedex.runtime.flow.loader.IObjectPage;
import com.telmedex.runtime.flow.loader.IRuleContainer;
import com.telmedex.runtime.flow.loader.RuleRunException;
import com.telmedex.runtime.flow.loader.XmlLoaderException;
import com.telmedex.runtime.flow.util.ReflectUtil;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Attribute extends AbstractObjectRef implements IText {
	private static final Logger logger = LoggerFactory.getLogger(Attribute.class);
	private String name;
	private String value;
	private Object owner;
	
	public Object getOwner() {
		return owner;
	}

	public void setOwner(Object owner) {
		this.owner = owner;
	}


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void doRef(IObjectPage targetPage, IRuleContainer ruleContainer) {
		String ref = this.getRefObject();
		
		String methodName = null;  
		// A leading "." names the method directly, so ".init" calls init; any other name goes
		// through ReflectUtil to get a setter name.
		if(this.name.startsWith(".")){
			methodName = this.name.substring(1);
		}else{
			methodName = ReflectUtil.getSetMethodName(this.name);
		}
		Method method = ReflectUtil.getMethod(this.owner.getClass(),methodName);
		Object attr = null;
		// With no ref object, the first parameter type drives the conversion, so the method has to
		// take a parameter.
		if (ref == null || ref.length() == 0) {
			Class[] args = method.getParameterTypes();
			attr = ReflectUtil.getAttrValue(args[0], value);
		} else {
			// Uses the targetPage argument, not the stored targetPage field.
			attr = targetPage.getObject(ref);
			if (attr == null) {
				throw new XmlLoaderException("there is no object[" + ref
						+ "] defined in page[" + targetPage.getPath() + "]");
			}
		}
		
		try {
			if (method != null) {
				method.invoke(this.owner, attr);
			}
		} catch (Exception e) {
			// Logs the method name and rethrows as RuleRunException.
			logger.info("ERROR:"+method.getName());
			throw new RuleRunException(e);
		}
	}
}
