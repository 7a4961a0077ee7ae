package com.telmedex.runtime.application.dal;

import java.io.Serializable;

/**
 * Base class of the persistent objects.
 */
public class BaseEntity implements Serializable {

	/**
	 * Fixed so serialized subclasses stay readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;
}
