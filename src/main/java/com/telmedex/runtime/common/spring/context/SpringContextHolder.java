package com.telmedex.runtime.common.spring.context;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Declared as a bean, it keeps the ApplicationContext that Spring hands it, so code that Spring
 * did not create can fetch beans.
 */
public class SpringContextHolder implements ApplicationContextAware {

	/**
	 * Static, so every caller sees the context handed to the last bean Spring set up.
	 */
	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		SpringContextHolder.applicationContext = context;
	}

	/**
	 * Returns the only bean of the given type.
	 */
	public static <T> T getBean(Class<T> type) {
		// Throws NullPointerException before Spring has set the context; with no bean or several
		// of the type, Spring's getBean throws.
		return applicationContext.getBean(type);
	}
}
