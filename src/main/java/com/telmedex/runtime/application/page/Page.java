package com.telmedex.runtime.application.page;

import java.util.ArrayList;

/**
 * The rows of one page, filled by MyBatis for a mapper method that takes a Pageable.
 */
public class Page<T> extends ArrayList<T> {

	/**
	 * Page adds no fields; its serialized form is that of the list.
	 */
	private static final long serialVersionUID = 1L;
}
