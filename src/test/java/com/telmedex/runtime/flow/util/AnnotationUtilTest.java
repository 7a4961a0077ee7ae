/*
 * Tests the annotation helpers with two runtime annotations: Marker, and Special, which itself
 * carries Marker as a meta-annotation. AnnotationUtil finds an annotation in an array either
 * directly or through a meta-annotation, tests its type, and reads members by name.
 * AnnotationReflect reads members of one annotation type by name. AnnotationInstance serves as the
 * invocation handler of an annotation proxy whose member values are given as text.
 */
package com.telmedex.runtime.flow.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class AnnotationUtilTest {

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Marker {
		String value();

		int size();
	}

	/**
	 * Carrying Marker lets a lookup of Marker succeed on a class that is annotated only with
	 * Special.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Marker(value = "meta", size = 1)
	public @interface Special {
		String value();
	}

	@Special("s")
	static class MetaAnnotated {
	}

	@Marker(value = "direct", size = 2)
	@Special("s")
	static class BothAnnotated {
	}

	@Test
	public void findsDirectAnnotationsBeforeMetaAnnotations() throws Exception {
		Annotation[] annotations = MetaAnnotated.class.getAnnotations();
		// MetaAnnotated has only Special, so index 0 holds it.
		Annotation special = annotations[0];
		// the annotation that carries the meta-annotation is returned
		assertSame(special, AnnotationUtil.getAnnotation(annotations, Marker.class));
		assertNull(AnnotationUtil.getAnnotation(annotations, Deprecated.class));
		assertTrue(AnnotationUtil.isType(special, Marker.class));
		assertFalse(AnnotationUtil.isType(special, Deprecated.class));

		// BothAnnotated carries Marker directly and also through Special; reading "direct" rather
		// than "meta" shows that the direct annotation is the one returned.
		Annotation direct = AnnotationUtil.getAnnotation(BothAnnotated.class.getAnnotations(), Marker.class);
		assertEquals("direct", AnnotationUtil.invokeAnnotationMethod(direct, "value"));
		// An unknown member name yields null rather than an exception.
		assertNull(AnnotationUtil.invokeAnnotationMethod(direct, "missing"));
	}

	@Test
	public void readsMembersByName() {
		AnnotationReflect reflect = new AnnotationReflect(Marker.class);
		Marker marker = BothAnnotated.class.getAnnotation(Marker.class);
		assertEquals(2, reflect.invokeMethod(marker, "size"));
		assertNull(reflect.invokeMethod(marker, "missing"));
	}

	@Test
	public void buildsAnAnnotationFromText() {
		AnnotationInstance instance = new AnnotationInstance(Marker.class);
		// The text "7" is converted to the int member type, which the proxy then returns as 7.
		instance.putProperty("size", "7");
		Marker marker = (Marker) java.lang.reflect.Proxy.newProxyInstance(Marker.class.getClassLoader(),
				new Class[] { Marker.class }, instance);
		assertEquals(7, marker.size());
		// Built with no properties set, so no member has a value.
		Marker empty = AnnotationInstance.of(Marker.class);
		assertNull(empty.value());
		// an unset primitive member reads as zero, and the proxies can sit in a set
		assertEquals(0, empty.size());
		// Finding the proxy in a HashSet needs working hashCode and equals; marker and empty
		// differ because size is 7 against 0.
		assertTrue(new HashSet<Object>(Arrays.asList(marker, empty)).contains(empty));
		assertFalse(marker.equals(empty));
		try {
			// A member name that Marker does not declare is rejected, and the message names it.
			instance.putProperty("color", "red");
			throw new AssertionError("a member that the annotation lacks was accepted");
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("color"));
		}
	}
}
