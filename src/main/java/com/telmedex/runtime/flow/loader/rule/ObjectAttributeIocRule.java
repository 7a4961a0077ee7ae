package com.telmedex.runtime.flow.loader.rule;

import com.telmedex.runtime.flow.loader.IIocRule;
import com.telmedex.runtime.flow.loader.IXmlNode;
import com.telmedex.runtime.flow.loader.RuleRunException;
import com.telmedex.runtime.flow.loader.entity.IObjectAttribute;
import com.telmedex.runtime.flow.util.ReflectUtil;

import java.lang.reflect.Method;

import org.apache.commons.lang3.ClassUtils;

/**
 * Passes an IObjectAttribute's value to the parent's setter named by the attribute.
 */
public class ObjectAttributeIocRule implements IIocRule
{
	@Override
	public boolean accept(String key, Class objectType){
		return (objectType != null && IObjectAttribute.class.isAssignableFrom(objectType));
	}
	@Override
	public Object getKey(){	return IObjectAttribute.class;}
	@Override
	public Object run(Object parent, Object child, IXmlNode node) {
		IObjectAttribute objectAttribute = (IObjectAttribute)child;
		Method method = ReflectUtil.getSetMethod(parent.getClass(), objectAttribute.getName());
		try {
			if(method != null){
				@SuppressWarnings("rawtypes")
				Class[] args = method.getParameterTypes();
				// Only the first parameter is checked; a wrapper value matches its primitive. A value
				// whose type does not match is skipped silently, and a null value throws, wrapped as
				// RuleRunException.
				if(ClassUtils.isAssignable(objectAttribute.getValue().getClass(), args[0])){
					method.invoke(parent, objectAttribute.getValue());		
				}				
			}
		} catch (Exception e) {
			throw new RuleRunException(e);
		}
		return parent;
	}
}
