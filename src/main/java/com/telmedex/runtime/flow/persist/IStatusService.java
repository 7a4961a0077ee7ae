/*
 * Declares how flow code inserts a status record and reads one back by its id.
 */
package com.telmedex.runtime.flow.persist;

import com.telmedex.runtime.flow.model.StatusModel;

public interface IStatusService {

	int addStatus(StatusModel status);

	StatusModel getStatus(Integer statusId);

}
