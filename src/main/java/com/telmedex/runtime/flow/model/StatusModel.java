/*
 * Plain record of one status of a process: the status's name and value, the id of the process it
 * belongs to, a class name, the operator's id and name, and the creation time. Each is held in a
 * field with a matching getter and setter, and the class carries no logic of its own.
 */
package com.telmedex.runtime.flow.model;

import java.util.Date;

/**
 * 一个流程状态的记录
 */
public class StatusModel {

	// 主键
	private Integer id;
	// 状态名称
	private String name;
	// 状态值
	private String value;
	// 流程id
	private Integer processId;
	// 类名
	private String className;
	// 操作人Id
	private String operatorId;
	// 操作人
	private String operatorName;
	// 创建时间
	private Date createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Integer getProcessId() {
		return processId;
	}

	public void setProcessId(Integer processId) {
		this.processId = processId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
