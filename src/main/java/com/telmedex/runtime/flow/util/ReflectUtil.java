package com.telmedex.runtime.flow.util;

import java.io.File;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 反射工具类
 */
public class ReflectUtil {

	/**
	 * "toStatus" gives "setToStatus".
	 */
	public static String getSetMethodName(String property) {
		// Only the first letter is uppercased; an empty property throws
		// StringIndexOutOfBoundsException.
		return "set" + property.substring(0, 1).toUpperCase() + property.substring(1);
	}

	/**
	 * Returns the first public method with this name, or null.
	 */
	public static Method getMethod(Class clazz, String methodName) {
		// getMethods includes inherited public methods in no fixed order, so which overload comes
		// first is not fixed.
		for (Method method : clazz.getMethods()) {
			if (method.getName().equals(methodName)) {
				return method;
			}
		}
		return null;
	}

	/**
	 * Returns the public one-argument setter of the property, or null.
	 */
	public static Method getSetMethod(Class clazz, String property) {
		String methodName = getSetMethodName(property);
		for (Method method : clazz.getMethods()) {
			// With overloaded setters, any one-argument one may be returned, whatever its
			// parameter type.
			if (method.getName().equals(methodName) && method.getParameterTypes().length == 1) {
				return method;
			}
		}
		return null;
	}

	/**
	 * String, the primitives and their wrappers; false for null.
	 */
	public static boolean isSimpleType(Class type) {
		if (type == null) {
			return false;
		}
		return type == String.class || type.isPrimitive() || type == Integer.class || type == Long.class
				|| type == Short.class || type == Byte.class || type == Double.class || type == Float.class
				|| type == Boolean.class || type == Character.class;
	}

	/**
	 * Converts the text to the given simple type; a type that a String fits, such as Object, gets
	 * the text itself.
	 */
	public static Object getAttrValue(Class type, String value) {
		// Checked first, so Object and CharSequence get the text unconverted.
		if (type.isAssignableFrom(String.class)) {
			return value;
		}
		if (type == int.class || type == Integer.class) {
			// Text that is not a number throws NumberFormatException here, as for the other
			// numeric types.
			return Integer.valueOf(value);
		}
		if (type == long.class || type == Long.class) {
			return Long.valueOf(value);
		}
		if (type == short.class || type == Short.class) {
			return Short.valueOf(value);
		}
		if (type == byte.class || type == Byte.class) {
			return Byte.valueOf(value);
		}
		if (type == double.class || type == Double.class) {
			return Double.valueOf(value);
		}
		if (type == float.class || type == Float.class) {
			return Float.valueOf(value);
		}
		if (type == boolean.class || type == Boolean.class) {
			// Boolean.valueOf gives false for any text other than true in any case, and never
			// throws.
			return Boolean.valueOf(value);
		}
		if (type == char.class || type == Character.class) {
			// Only the first character counts; an empty text throws
			// StringIndexOutOfBoundsException.
			return value.charAt(0);
		}
		throw new IllegalArgumentException("Can not convert [" + value + "] to " + type.getName());
	}

	/**
	 * The top-level classes of the package, from directories and jars on the class path.
	 */
	public static Set<Class<?>> getClasses(String packageName, ClassLoader classLoader) {
		Set<Class<?>> classes = new LinkedHashSet<Class<?>>();
		// Resource paths use '/', so com.a becomes com/a.
		String path = packageName.replace('.', '/');
		try {
			// Several directories or jars may hold the same package; each adds its classes and the
			// set drops repeats.
			Enumeration<URL> urls = classLoader.getResources(path);
			while (urls.hasMoreElements()) {
				URL url = urls.nextElement();
				List<String> names = new ArrayList<String>();
				if ("jar".equals(url.getProtocol())) {
					JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
					for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
						String name = entries.nextElement().getName();
						// Keeps entries directly in the package; a further '/' after the prefix
						// means a subpackage.
						if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
							names.add(name.substring(path.length() + 1));
						}
					}
				} else {
					// A directory URL percent-encodes spaces, so it goes through toURI rather than
					// the raw path; subfolders are dropped below as they lack .class.
					for (File file : new File(url.toURI()).listFiles()) {
						names.add(file.getName());
					}
				}
				for (String name : names) {
					// inner classes carry '$', and package-info or module-info a '-'
					if (name.endsWith(".class") && name.indexOf('$') < 0 && name.indexOf('-') < 0) {
						String className = packageName + "." + name.substring(0, name.length() - ".class".length());
						// true initializes each class, so its static initializers run during the
						// scan.
						classes.add(Class.forName(className, true, classLoader));
					}
				}
			}
		} catch (Exception e) {
			// Any failure, a class that cannot load included, aborts the whole scan.
			throw new RuntimeException(e);
		}
		return classes;
	}
}
