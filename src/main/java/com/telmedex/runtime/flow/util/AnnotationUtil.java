/*
 * Matches annotations through meta-annotations. A match is either an annotation of the wanted type
 * or an annotation whose own type is annotated, at any depth, with that type. Documented, Target
 * and Retention are never descended into. Those JDK types annotate themselves, for example
 * Retention carries a Retention, so descending into them would recurse without end.
 */
package com.telmedex.runtime.flow.util;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

/**
 * 注解工具类
 */
public class AnnotationUtil {

	/**
	 * 返回指定类型的注解,当注解不存在时返回null 若没有直接匹配的注解,则返回带有该类型元注解的注解
	 */
	public static Annotation getAnnotation(Annotation[] annotations, Class type) {
		// The first pass checks direct matches only, so a direct match wins over one found through
		// meta-annotations.
		for (Annotation annotation : annotations) {
			Class aType = annotation.annotationType();
			if (aType.equals(type)) {
				return annotation;
			}
		}
		for (Annotation annotation : annotations) {
			Class aType = annotation.annotationType();
			Annotation[] parentAnnotations = aType.getAnnotations();

			if (!aType.equals(Documented.class)
					&& !aType.equals(Target.class)
					&& !aType.equals(Retention.class)) {
				// The caller's annotation is returned, not the matching meta-annotation. If Foo is
				// annotated with Bar and type is Bar, the Foo instance comes back.
				Annotation result = getAnnotation(parentAnnotations, type);
				if (result != null) {
					return annotation;
				}
			}

		}
		return null;
	}

	/**
	 * 判断注解实例是否为指定类型或指定类型的实现类
	 */
	public static boolean isType(Annotation annotation, Class type) {
		// This returns true as soon as any meta-annotation chain reaches type, checking the chains
		// depth-first.
		Class aType = annotation.annotationType();
		if (aType.equals(type)) {
			return true;
		}
		// 如果类型是jdk自带类型,将不继续判断父注解

		if (aType.equals(Documented.class) || aType.equals(Target.class)
				|| aType.equals(Retention.class)) {
			return false;
		} else {
			Annotation[] parentAnnotations = annotation.annotationType()
					.getAnnotations();
			for (int i = 0; i < parentAnnotations.length; i++) {
				boolean result = isType(parentAnnotations[i], type);
				if (result) {
					return true;
				}
			}
			return false;
		}

	}

	/**
	 * 获取注解方法的返回值,方法不存在时返回null
	 * 
	 * @param annotation
	 *            注解实例
	 * @param methodName
	 *            注解方法名称
	 * @throws Exception
	 *             方法调用失败
	 */
	public static Object invokeAnnotationMethod(Annotation annotation,
			String methodName) throws Exception {
		// This uses the runtime class of the annotation, a proxy, so getMethods also lists
		// Object's methods. The first method with the given name is invoked with no arguments, and
		// its exceptions propagate to the caller.
		Class clazz = annotation.getClass();
		Method[] methods = clazz.getMethods();
		for (Method method : methods) {
			if (method.getName().equals(methodName)) {
				return method.invoke(annotation, new Class[] {});
			}
		}
		return null;
	}

}
