/*
 * Holds one process row. MybatisProcessService copies a ProcessModel into it before
 * insertIfNotnull or updateIfNotnull, and copies a row read by selectById back into a model.
 * Equality and hash code depend only on the id, and the time string accessors convert through
 * day-only patterns. Unlike the action and status classes, both createTime and updateTime start
 * out as the moment the object is constructed.
 */
package com.telmedex.runtime.flow.persist.mybatis;

import com.telmedex.runtime.application.dal.BaseEntity;
import com.telmedex.runtime.application.util.DateConvertUtils;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * FlowProcess对象的持久化类。
 */
public class FlowProcessPO extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;

	@Override
	public String toString() {
		// Lists the stored fields but leaves out the begin and end bounds of both time ranges.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Id", getId())
				.append("Name", getName()).append("CreateTime", getCreateTime())
				.append("ReferenceId", getReferenceId()).append("CreatorId", getCreatorId())
				.append("CreatorName", getCreatorName()).append("UpdateTime", getUpdateTime())
				.append("CurrentStatus", getCurrentStatus()).append("CurrentStatusName", getCurrentStatusName())
				.append("Value", getValue())

				.toString();
	}

	@Override
	public int hashCode() {
		// Seeds with 17, multiplies by 37 and adds the id's hash. So id 5 gives 634 and a null id
		// gives 629, which keeps it consistent with the id-only equals.
		return new HashCodeBuilder().append(getId()).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Null and other types fail this test before the identity shortcut is reached. Two
		// processes whose ids are both null compare equal below.
		if (!(obj instanceof FlowProcessPO))
			return false;
		if (this == obj)
			return true;
		FlowProcessPO other = (FlowProcessPO) obj;
		return new EqualsBuilder().append(getId(), other.getId()).isEquals();
	}

	// ~ Constructor ]
	// =======================================================================

	/** default constructor */
	public FlowProcessPO() {

	}

	/**
	 * Creates a key-only object whose two times still take their construction-time defaults.
	 */
	public FlowProcessPO(Integer id) {
		this.id = id;
	}

	// ~ Table Alias ]
	// =======================================================================
	public static final String TABLE_ALIAS = "FlowProcess";
	/**
	 * Each ALIAS value is spelled exactly like the field it stands for.
	 */
	public static final String ALIAS_ID = "id";
	public static final String ALIAS_NAME = "name";

	public static final String ALIAS_CREATE_TIME = "createTime";
	public static final String ALIAS_REFERENCE_ID = "referenceId";
	public static final String ALIAS_CREATOR_ID = "creatorId";
	public static final String ALIAS_CREATOR_NAME = "creatorName";
	public static final String ALIAS_UPDATE_TIME = "updateTime";
	public static final String ALIAS_CURRENT_STATUS = "currentStatus";
	public static final String ALIAS_CURRENT_STATUS_NAME = "currentStatusName";
	public static final String ALIAS_VALUE = "value";

	// ~ Table Format ]
	// =======================================================================

	public static final String FORMAT_CREATE_TIME = "yyyy-MM-dd";
	/**
	 * Like FORMAT_CREATE_TIME, this pattern keeps only year, month and day.
	 */
	public static final String FORMAT_UPDATE_TIME = "yyyy-MM-dd";

	// ~ Field ]
	// =======================================================================
	// id
	private Integer id;
	// 名称
	private String name;

	// 创建时间
	private Date createTime = new Date();
	// 创建时间 起始时间
	private Date createTimeBegin;
	// 创建时间 结束时间
	private Date createTimeEnd;
	// 对应表单Id
	private String referenceId;
	// 创建人Id
	private String creatorId;
	// 创建人名称
	private String creatorName;
	// 更新时间
	private Date updateTime = new Date();
	// 更新时间 起始时间
	private Date updateTimeBegin;
	// 更新时间 结束时间
	private Date updateTimeEnd;
	// 当前状态Value
	private String currentStatus;
	// 当前状态名称
	private String currentStatusName;
	// 状态值
	private String value;

	// ~ Methed ]
	// =======================================================================
	/**
	 * 设置 主键
	 */
	public void setId(Integer value) {
		// addProcess and update in MybatisProcessService copy this id back onto the caller's
		// ProcessModel after the mapper call.
		this.id = value;
	}

	/**
	 * 获取 主键
	 */
	public Integer getId() {
		return this.id;
	}

	/**
	 * 设置 名称
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * 获取 名称
	 */
	public String getName() {
		return this.name;
	}

	public String getCreateTimeString() {
		// Drops the time of day, because FORMAT_CREATE_TIME has only date fields.
		return DateConvertUtils.format(this.getCreateTime(), FORMAT_CREATE_TIME);
	}

	public void setCreateTimeString(String value) {
		// Parses with the same day-only pattern, so a round trip through the string form keeps
		// only the day part of createTime.
		this.setCreateTime((Date) DateConvertUtils.parse(value, FORMAT_CREATE_TIME, java.util.Date.class));
	}

	/**
	 * 设置 创建时间 起始时间
	 */
	public void setCreateTimeBegin(Date value) {
		// Neither create-time bound is copied by MybatisProcessService, nor is either used in
		// toString, equals or hashCode.
		this.createTimeBegin = value;
	}

	/**
	 * 获取 创建时间 起始时间
	 */
	public Date getCreateTimeBegin() {
		return this.createTimeBegin;
	}

	/**
	 * 设置 创建时间 结束时间
	 */
	public void setCreateTimeEnd(Date value) {
		this.createTimeEnd = value;
	}

	/**
	 * 获取 创建时间 结束时间
	 */
	public Date getCreateTimeEnd() {
		return this.createTimeEnd;
	}

	/**
	 * 设置 创建时间
	 */
	public void setCreateTime(Date value) {
		// The construction-time default survives only while nothing calls this setter.
		// MybatisProcessService.model2po always calls it with the model's value, even when that
		// value is null.
		this.createTime = value;
	}

	/**
	 * 获取 创建时间
	 */
	public Date getCreateTime() {
		return this.createTime;
	}

	/**
	 * 设置 对应表单Id
	 */
	public void setReferenceId(String value) {
		this.referenceId = value;
	}

	/**
	 * 获取 对应表单Id
	 */
	public String getReferenceId() {
		return this.referenceId;
	}

	/**
	 * 设置 创建人Id
	 */
	public void setCreatorId(String value) {
		this.creatorId = value;
	}

	/**
	 * 获取 创建人Id
	 */
	public String getCreatorId() {
		return this.creatorId;
	}

	/**
	 * 设置 创建人名称
	 */
	public void setCreatorName(String value) {
		this.creatorName = value;
	}

	/**
	 * 获取 创建人名称
	 */
	public String getCreatorName() {
		return this.creatorName;
	}

	public String getUpdateTimeString() {
		// Formats updateTime with the day-only FORMAT_UPDATE_TIME, so the hour and minute are
		// lost.
		return DateConvertUtils.format(this.getUpdateTime(), FORMAT_UPDATE_TIME);
	}

	public void setUpdateTimeString(String value) {
		// Parses with the same day-only pattern and stores the result through setUpdateTime.
		this.setUpdateTime((Date) DateConvertUtils.parse(value, FORMAT_UPDATE_TIME, java.util.Date.class));
	}

	/**
	 * 设置 更新时间 起始时间
	 */
	public void setUpdateTimeBegin(Date value) {
		// The update-time bounds, like the create-time bounds, are set only by code working on the
		// PO directly.
		this.updateTimeBegin = value;
	}

	/**
	 * 获取 更新时间 起始时间
	 */
	public Date getUpdateTimeBegin() {
		return this.updateTimeBegin;
	}

	/**
	 * 设置 更新时间 结束时间
	 */
	public void setUpdateTimeEnd(Date value) {
		this.updateTimeEnd = value;
	}

	/**
	 * 获取 更新时间 结束时间
	 */
	public Date getUpdateTimeEnd() {
		return this.updateTimeEnd;
	}

	/**
	 * 设置 更新时间
	 */
	public void setUpdateTime(Date value) {
		// model2po in MybatisProcessService always calls this setter, so the value an update
		// carries is the model's updateTime, not the time the PO was built.
		this.updateTime = value;
	}

	/**
	 * 获取 更新时间
	 */
	public Date getUpdateTime() {
		return this.updateTime;
	}

	/**
	 * 设置 当前状态Value
	 */
	public void setCurrentStatus(String value) {
		this.currentStatus = value;
	}

	/**
	 * 获取 当前状态Value
	 */
	public String getCurrentStatus() {
		return this.currentStatus;
	}

	/**
	 * 设置 当前状态名称
	 */
	public void setCurrentStatusName(String value) {
		this.currentStatusName = value;
	}

	/**
	 * 获取 当前状态名称
	 */
	public String getCurrentStatusName() {
		return this.currentStatusName;
	}

	/**
	 * 设置 状态值
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * 获取 状态值
	 */
	public String getValue() {
		return this.value;
	}
}
