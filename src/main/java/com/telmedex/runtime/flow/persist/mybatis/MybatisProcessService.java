/*
 * Implements IProcessService over FlowProcessMapper, converting between ProcessModel and
 * FlowProcessPO with the private copy methods. Reads use the class-level read-only SUPPORTS
 * transaction setting. addProcess and update each run in a required read-write transaction that
 * rolls back on any exception, and each copies the PO's id back onto the caller's model.
 */
package com.telmedex.runtime.flow.persist.mybatis;

import com.telmedex.runtime.flow.model.ProcessModel;
import com.telmedex.runtime.flow.persist.IProcessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class MybatisProcessService implements IProcessService {

	@Autowired
	private FlowProcessMapper mapper;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.telmedex.runtime.flow.persist.IProcessService#getProcess(int)
	 */
	@Override
	public ProcessModel getProcess(int processId) {
		// A missing row gives null here, and so does this method.
		FlowProcessPO processPO = this.mapper.selectById(processId);
		return processPO == null ? null : po2model(processPO);
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = Exception.class)
	public int addProcess(ProcessModel model) {
		// A null model fails here with IllegalArgumentException, before any copying or insert.
		Assert.notNull(model);
		FlowProcessPO processPO = model2po(model);
		int num = this.mapper.insertIfNotnull(processPO);
		// The insert worked on a separate PO, so the id it leaves there is copied back for the
		// caller.
		model.setId(processPO.getId());
		return num;
	}

	@Override
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = Exception.class)
	public int update(ProcessModel model) {
		FlowProcessPO processPO = model2po(model);
		// The PO's createTime and updateTime come from the model, because model2po overwrites the
		// construction-time defaults, null values included.
		int num = this.mapper.updateIfNotnull(processPO);
		model.setId(processPO.getId());
		return num;
	}

	/**
	 * Copies every stored field but not the time range bounds, and model2po below mirrors it field
	 * for field.
	 */
	private ProcessModel po2model(FlowProcessPO processPO) {
		ProcessModel model = new ProcessModel();
		model.setId(processPO.getId());
		model.setName(processPO.getName());
		model.setCreateTime(processPO.getCreateTime());
		model.setReferenceId(processPO.getReferenceId());
		model.setCreatorId(processPO.getCreatorId());
		model.setCreatorName(processPO.getCreatorName());
		model.setUpdateTime(processPO.getUpdateTime());
		model.setCurrentStatus(processPO.getCurrentStatus());
		model.setCurrentStatusName(processPO.getCurrentStatusName());
		model.setValue(processPO.getValue());
		return model;
	}

	private FlowProcessPO model2po(ProcessModel model) {
		FlowProcessPO processPO = new FlowProcessPO();
		processPO.setId(model.getId());
		processPO.setName(model.getName());
		processPO.setCreateTime(model.getCreateTime());
		processPO.setReferenceId(model.getReferenceId());
		processPO.setCreatorId(model.getCreatorId());
		processPO.setCreatorName(model.getCreatorName());
		processPO.setUpdateTime(model.getUpdateTime());
		processPO.setCurrentStatus(model.getCurrentStatus());
		processPO.setCurrentStatusName(model.getCurrentStatusName());
		processPO.setValue(model.getValue());
		return processPO;
	}
}
