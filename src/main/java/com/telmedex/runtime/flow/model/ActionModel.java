/*
 * Plain record of one executed action: the process it belongs to, the transition it made as status
 * values and names, who ran it, its parameters and executer class name, and when. Records are kept
 * for refused attempts too. The history list handed to an executer holds them, with the start
 * action first.
 */
package com.telmedex.runtime.flow.model;

import java.util.Date;

/**
 * 一次动作执行的记录
 */
public class ActionModel {

	// 主键
	private Integer id;
	// 流程id
	private Integer processId;
	// 动作名称
	private String name;
	// 动作值
	private String value;
	// 动作前置状态值
	private String fromStatusValue;
	// 动作影响状态值
	private String toStatusValue;
	// 动作前置状态
	private String fromStatusName;
	// 动作影响状态
	private String toStatusName;
	// 执行人
	private String operatorName;
	// 执行人id
	private String operatorId;
	// 参数
	private String params;
	// 类名
	private String className;
	// 创建时间
	private Date createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getProcessId() {
		return processId;
	}

	public void setProcessId(Integer processId) {
		this.processId = processId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * For the start action this holds the template's value rather than a status value, so starting
	 * a leave process records leave as the from value and approving as the to value.
	 */
	public String getFromStatusValue() {
		return fromStatusValue;
	}

	public void setFromStatusValue(String fromStatusValue) {
		this.fromStatusValue = fromStatusValue;
	}

	public String getToStatusValue() {
		return toStatusValue;
	}

	public void setToStatusValue(String toStatusValue) {
		this.toStatusValue = toStatusValue;
	}

	public String getFromStatusName() {
		return fromStatusName;
	}

	public void setFromStatusName(String fromStatusName) {
		this.fromStatusName = fromStatusName;
	}

	public String getToStatusName() {
		return toStatusName;
	}

	public void setToStatusName(String toStatusName) {
		this.toStatusName = toStatusName;
	}

	/**
	 * Name and id of the Operator who ran the action, copied from the operator passed in.
	 */
	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
