package com.telmedex.runtime.flow.util;

import java.lang.annotation.Annotation;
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
	private Map<String, Class> propertyTypes = new HashMap<String, Class>();
	private Class targetType;

	/**
	 * Builds an annotation instance at runtime; every member reads as null until putProperty sets
	 * it.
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
	 * Methods inherited from Object and Annotation are not annotation members and must not be
	 * registered as properties.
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

	protected void init(Class targetType) {

		Method[] methods = targetType.getMethods();
		for (Method method : methods) {
			if (isExclude(method.getName())) {
				continue;
			}
			// Each member's return type is recorded so putProperty can convert the text value to
			// that type.
			propertyTypes.put(method.getName(), method.getReturnType());
			System.out.println(method.getName() + " "
					+ method.getReturnType());
		}

	}

	/**
	 * A name that is not a member of the annotation is rejected with an exception instead of being
	 * stored silently.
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
		// Every call, including hashCode, equals and toString, is answered from the map, so those
		// return null.
		return propertys.get(method.getName());
	}
}
