/*
 * Implements IActionService over FlowActionMapper, translating between ActionModel and
 * FlowActionPO with the two private copy methods. addAction runs in a required read-write
 * transaction that rolls back on any exception, and it hands the stored id back to the caller's
 * model. The read methods use the class-level read-only SUPPORTS setting, so they join a caller's
 * transaction when one exists and otherwise run without one.
 */
package com.telmedex.runtime.flow.persist.mybatis;

import com.telmedex.runtime.flow.model.ActionModel;
import com.telmedex.runtime.flow.persist.IActionService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class MybatisActionService implements IActionService {

	@Autowired
	private FlowActionMapper mapper;

	@Override
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = Exception.class)
	public int addAction(ActionModel action) {
		// The insert works on a separate PO, so the id the insert leaves on that PO must be copied
		// back for the caller to see it.
		FlowActionPO po = model2po(action);
		int num = mapper.insertIfNotnull(po);
		action.setId(po.getId());
		// Returns the mapper's count, not the new id.
		return num;
	}

	@Override
	public List<ActionModel> getActions(int processId, String value) {
		FlowActionPO po = new FlowActionPO();
		// The filter matches on process id and on the action value.
		po.setProcessId(processId);
		po.setValue(value);
		List<FlowActionPO> pos = this.mapper.selectList(po);
		// The result keeps the mapper's row order and holds one model per row.
		List<ActionModel> models = new ArrayList<ActionModel>();
		for (FlowActionPO entity : pos) {
			ActionModel model = po2model(entity);
			models.add(model);
		}
		return models;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.telmedex.runtime.flow.persist.IActionService#getAction(java.lang.Integer)
	 */
	@Override
	public ActionModel getAction(Integer actionId) {
		// If no row matches, po is null and so is the result.
		FlowActionPO po = this.mapper.selectById(actionId);
		return po == null ? null : po2model(po);
	}

	/**
	 * Copies every stored field but not the createTime range bounds. model2po mirrors it, so a
	 * field added to both classes must be added to both methods.
	 */
	private ActionModel po2model(FlowActionPO po) {
		ActionModel model = new ActionModel();
		model.setId(po.getId());
		model.setProcessId(po.getProcessId());
		model.setName(po.getName());
		model.setValue(po.getValue());
		model.setFromStatusValue(po.getFromStatusValue());
		model.setToStatusValue(po.getToStatusValue());
		model.setFromStatusName(po.getFromStatusName());
		model.setToStatusName(po.getToStatusName());
		model.setOperatorName(po.getOperatorName());
		model.setOperatorId(po.getOperatorId());
		model.setParams(po.getParams());
		model.setClassName(po.getClassName());
		model.setCreateTime(po.getCreateTime());
		return model;
	}

	private FlowActionPO model2po(ActionModel model) {
		FlowActionPO po = new FlowActionPO();
		po.setId(model.getId());
		po.setProcessId(model.getProcessId());
		po.setName(model.getName());
		po.setValue(model.getValue());
		po.setFromStatusValue(model.getFromStatusValue());
		po.setToStatusValue(model.getToStatusValue());
		po.setFromStatusName(model.getFromStatusName());
		po.setToStatusName(model.getToStatusName());
		po.setOperatorName(model.getOperatorName());
		po.setOperatorId(model.getOperatorId());
		po.setParams(model.getParams());
		po.setClassName(model.getClassName());
		po.setCreateTime(model.getCreateTime());
		return po;
	}
}
