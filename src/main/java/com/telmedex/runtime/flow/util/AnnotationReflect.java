/*
 * Reads members of one fixed annotation type by name from a given annotation instance through
 * reflection.
 */
package com.telmedex.runtime.flow.util;

import java.lang.reflect.Method;

/**
 * 注解反射工具类
 */
public class AnnotationReflect {

	private Class annotationType;

	public AnnotationReflect(Class annotationType) {
		if (annotationType == null) {
			throw new NullPointerException("The annotationType cann't be null");
		}
		this.annotationType = annotationType;
	}

	/**
	 * This scans the public methods on each call and returns the first one whose name matches, or
	 * null.
	 */
	protected Method getMethod(String methodName) {
		Method[] methods = annotationType.getMethods();
		for (Method method : methods) {
			if (methodName.equals(method.getName())) {
				return method;
			}
		}
		return null;
	}

	/**
	 * 获取注解方法的返回值
	 * 
	 * @param annotation
	 *            注解实例
	 * @param methodName
	 *            注解方法名称
	 */
	public Object invokeMethod(Object annotation, String methodName) {
		if (methodName == null) {
			throw new NullPointerException("The methodName cann't be null");
		}
		Method method = getMethod(methodName);
		try {
			// An unknown member name gives null rather than an exception.
			if (method == null) {
				return null;
			} else {
				// The empty array is passed as the argument array, so the member is called with no
				// arguments. Any reflection failure, such as an instance of another type, is
				// rethrown wrapped in RuntimeException.
				return method.invoke(annotation, new Class[0]);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}
}
