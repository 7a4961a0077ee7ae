/*
 * Plain record of one running process started from a template. Its id keys later lookups such as
 * getModel and getCurrentStatus. The creator comes from the Operator who started it, and the
 * current status is kept both as a value and as a display name. Its create time is filled in when
 * the process is stored.
 */
package com.telmedex.runtime.flow.model;

import java.util.Date;

/**
 * 一个流程实例,由流程模板启动后持久化
 */
public class ProcessModel {

	// 主键
	private Integer id;
	// 流程名称
	private String name;
	// 流程模板值
	private String value;
	// 对应表单Id
	private String referenceId;
	// 创建人Id
	private String creatorId;
	// 创建人名称
	private String creatorName;
	// 当前状态值
	private String currentStatus;
	// 当前状态名称
	private String currentStatusName;
	// 创建时间
	private Date createTime;
	// 更新时间
	private Date updateTime;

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

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	/**
	 * Holds the status value, not its name: a freshly started leave process has approving here and
	 * 审批中 in currentStatusName.
	 */
	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getCurrentStatusName() {
		return currentStatusName;
	}

	public void setCurrentStatusName(String currentStatusName) {
		this.currentStatusName = currentStatusName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
