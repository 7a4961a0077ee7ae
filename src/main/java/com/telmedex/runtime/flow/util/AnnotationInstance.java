/*
 * Builds annotation instances at runtime as JDK dynamic proxies that use this class as their
 * handler. The constructor records each member's name and return type. putProperty turns a string
 * into a value of that type through ReflectUtil.getAttrValue and stores it. invoke answers member
 * calls from the stored values, so a member returns whatever was last put for its name.
 */
package com.telmedex.runtime.flow.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * 为注解创建代理
 */
public class AnnotationInstance implements InvocationHandler {

	private Map<String, Object> propertys = new HashMap<String, Object>();
	/**
	 * Maps each member name to its return type; putProperty uses it both to reject unknown names
	 * and to pick the conversion type.
	 */
	private Map<String, Class> propertyTypes = new HashMap<String, Class>();
	private Class targetType;

	/**
	 * Builds an annotation instance at runtime; every member reads as null, or a primitive one as
	 * its default, until putProperty sets it.
	 */
	public static <A extends Annotation> A of(Class<A> annotation) {
		return (A) Proxy.newProxyInstance(annotation.getClassLoader(),
				new Class[] { annotation }, new AnnotationInstance(annotation));
	}

	public AnnotationInstance(Class targetType) {
		this.targetType = targetType;
		init(targetType);
	}

	/**
	 * getMethods on an annotation interface also returns these four methods inherited from
	 * Annotation, so they are skipped and never treated as members.
	 */
	private String[] excludes = "hashCode,equals,toString,annotationType"
			.split(",");

	protected boolean isExclude(String name) {
		for (String exclude : excludes) {
			exclude = exclude.trim();
			if (exclude.equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This runs from the constructor, so propertyTypes is complete before any putProperty call.
	 */
	protected void init(Class targetType) {

		Method[] methods = targetType.getMethods();
		for (Method method : methods) {
			if (isExclude(method.getName())) {
				continue;
			}
			propertyTypes.put(method.getName(), method.getReturnType());
			System.out.println(method.getName() + " "
					+ method.getReturnType());
		}

	}

	/**
	 * A name that is not a member throws before anything is stored; putting the same name again
	 * replaces the earlier value.
	 */
	public void putProperty(String name, String valueStr) {
		Class type = propertyTypes.get(name);
		if (type == null) {
			throw new RuntimeException("There is no method[" + name
					+ "] from Annotation " + targetType.getName());
		}
		Object value = ReflectUtil.getAttrValue(type, valueStr);
		propertys.put(name, value);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		System.out.println("invoke:" + method + " "
				+ propertys.get(method.getName()) + " "
				+ proxy.getClass());
		// equals and hashCode answer for the proxy itself. Members, and toString, are answered
		// from the map; an unset primitive member gives its default, else zero, not null.
		if (method.getName().equals("equals") && method.getParameterCount() == 1) {
			return proxy == args[0];
		}
		if (method.getName().equals("hashCode") && method.getParameterCount() == 0) {
			return System.identityHashCode(proxy);
		}
		// An explicit null stored for a primitive member is treated the same as an unset member.
		Object value = propertys.get(method.getName());
		if (value == null && method.getReturnType().isPrimitive()) {
			// A one-element array of the primitive type supplies the zero value, for example 0 for
			// int and false for boolean, when the member declares no default.
			value = method.getDefaultValue() != null ? method.getDefaultValue()
					: Array.get(Array.newInstance(method.getReturnType(), 1), 0);
		}
		return value;
	}
}
