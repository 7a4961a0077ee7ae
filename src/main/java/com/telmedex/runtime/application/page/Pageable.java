package com.telmedex.runtime.application.page;

import org.apache.ibatis.session.RowBounds;

/**
 * A page request: MyBatis skips offset rows and returns at most limit rows.
 */
public class Pageable extends RowBounds {

	/**
	 * Passed to RowBounds as given: offset rows are skipped, then at most limit rows are returned.
	 */
	public Pageable(int offset, int limit) {
		super(offset, limit);
	}
}
