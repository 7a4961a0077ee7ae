/*
 * Stores and loads flow status records through FlowStatusMapper, copying the same eight fields
 * between StatusModel and FlowStatusPO in both directions. The class-level transaction is
 * read-only and only joins a transaction if one already exists. addStatus overrides that with a
 * writable transaction that is required and rolls back on any Exception.
 */
package com.telmedex.runtime.flow.persist.mybatis;

import com.telmedex.runtime.flow.model.StatusModel;
import com.telmedex.runtime.flow.persist.IStatusService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 流程状态持久化接口的Mybatis框架实现
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class MybatisStatusService implements IStatusService {

	/**
	 * Spring injects the mapper, so this field stays null for an instance created with new.
	 */
	@Autowired
	private FlowStatusMapper mapper;

	/**
	 * 创建新的状态
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = Exception.class)
	public int addStatus(StatusModel model) {
		FlowStatusPO po = model2po(model);
		int num = mapper.insertIfNotnull(po);
		// The id is read back from po after the insert, so any key the mapper stored on po reaches
		// the caller's model; the mapper's row count is returned unchanged.
		model.setId(po.getId());
		return num;
	}

	/**
	 * 根据流程状态id获取持久化后的流程状态
	 */
	@Override
	public StatusModel getStatus(Integer id) {
		FlowStatusPO po = mapper.selectById(id);
		// When no row matches the id, the result is null rather than an empty model.
		return po == null ? null : po2model(po);
	}

	private StatusModel po2model(FlowStatusPO statusPo) {
		StatusModel model = new StatusModel();
		model.setId(statusPo.getId());
		model.setName(statusPo.getName());
		model.setValue(statusPo.getValue());
		model.setProcessId(statusPo.getProcessId());
		model.setClassName(statusPo.getClassName());
		model.setCreateTime(statusPo.getCreateTime());
		model.setOperatorId(statusPo.getOperatorId());
		model.setOperatorName(statusPo.getOperatorName());
		return model;
	}

	/**
	 * This method is public and addStatus uses it; it copies the id as well, so the id is null for
	 * a brand-new status.
	 */
	public FlowStatusPO model2po(StatusModel model) {
		FlowStatusPO statusPo = new FlowStatusPO();
		statusPo.setId(model.getId());
		statusPo.setName(model.getName());
		statusPo.setValue(model.getValue());
		statusPo.setProcessId(model.getProcessId());
		statusPo.setClassName(model.getClassName());
		statusPo.setCreateTime(model.getCreateTime());
		statusPo.setOperatorId(model.getOperatorId());
		statusPo.setOperatorName(model.getOperatorName());
		return statusPo;
	}

}
