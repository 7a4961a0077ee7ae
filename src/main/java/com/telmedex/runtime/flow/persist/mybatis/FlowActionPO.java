/*
 * Holds one action row. MybatisActionService copies an ActionModel into it field by field before
 * insertIfNotnull, and copies query results back the same way. An object with only processId and
 * value set serves as the filter for selectList. Identity rests on the id alone, so equals and
 * hashCode ignore every other field. The createTime string accessors convert through the day-only
 * FORMAT_CREATE_TIME pattern.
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
 * FlowAction对象的持久化类。
 *
 */
public class FlowActionPO extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;

	@Override
	public String toString() {
		// Prints every stored field, one per line, but leaves out the createTime range bounds.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Id", getId())
				.append("ProcessId", getProcessId()).append("Name", getName()).append("Value", getValue())
				.append("FromStatusValue", getFromStatusValue()).append("ToStatusValue", getToStatusValue())
				.append("FromStatusName", getFromStatusName()).append("ToStatusName", getToStatusName())
				.append("OperatorName", getOperatorName()).append("OperatorId", getOperatorId())
				.append("Params", getParams()).append("ClassName", getClassName())
				.append("CreateTime", getCreateTime()).toString();
	}

	@Override
	public int hashCode() {
		// Starts from the builder's seed of 17 and multiplier of 37 and adds the id's hash. So id
		// 5 gives 17*37+5 = 634, and a null id gives 629. This agrees with equals, which also
		// looks only at the id.
		return new HashCodeBuilder().append(getId()).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// The type test comes first, so null and objects of other classes return false before the
		// identity check is reached.
		if (!(obj instanceof FlowActionPO))
			return false;
		if (this == obj)
			return true;
		FlowActionPO other = (FlowActionPO) obj;
		// Two objects with equal ids are equal whatever their other fields hold. Two objects whose
		// ids are both null are also equal, because the builder counts a pair of nulls as a match.
		return new EqualsBuilder().append(getId(), other.getId()).isEquals();
	}

	// ~ Constructor ]
	// =======================================================================

	/** default constructor */
	public FlowActionPO() {
	}

	/**
	 * Builds an object that carries only its key, with every other field null.
	 */
	public FlowActionPO(Integer id) {
		this.id = id;
	}

	// ~ Table Alias ]
	// =======================================================================
	public static final String TABLE_ALIAS = "FlowAction";
	/**
	 * Each ALIAS value is spelled exactly like the field it stands for, such as processId for the
	 * processId field.
	 */
	public static final String ALIAS_ID = "id";
	public static final String ALIAS_PROCESS_ID = "processId";
	public static final String ALIAS_NAME = "name";
	public static final String ALIAS_VALUE = "value";
	public static final String ALIAS_FROM_STATUS_VALUE = "fromStatusValue";
	public static final String ALIAS_TO_STATUS_VALUE = "toStatusValue";
	public static final String ALIAS_FROM_STATUS_NAME = "fromStatusName";
	public static final String ALIAS_TO_STATUS_NAME = "toStatusName";
	public static final String ALIAS_OPERATOR_NAME = "operatorName";
	public static final String ALIAS_OPERATOR_ID = "operatorId";
	public static final String ALIAS_PARAMS = "params";
	public static final String ALIAS_CLASS_NAME = "className";
	public static final String ALIAS_CREATE_TIME = "createTime";

	// ~ Table Format ]
	// =======================================================================
	public static final String FORMAT_CREATE_TIME = "yyyy-MM-dd";

	// ~ Field ]
	// =======================================================================
	// id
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
	// 创建时间 起始时间
	private Date createTimeBegin;
	// 创建时间 结束时间
	private Date createTimeEnd;

	// ~ Methed ]
	// =======================================================================
	/**
	 * 设置 主键
	 */
	public void setId(Integer value) {
		// MybatisActionService.addAction reads this id back after insertIfNotnull and copies it
		// onto the ActionModel. Whatever id the insert leaves here therefore becomes the model's
		// id.
		this.id = value;
	}

	/**
	 * 获取 主键
	 */
	public Integer getId() {
		return this.id;
	}

	/**
	 * 设置 流程id
	 */
	public void setProcessId(Integer value) {
		this.processId = value;
	}

	/**
	 * 获取 流程id
	 */
	public Integer getProcessId() {
		return this.processId;
	}

	/**
	 * 设置 动作名称
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * 获取 动作名称
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 设置 动作值
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * 获取 动作值
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * 设置 动作前置状态值
	 */
	public void setFromStatusValue(String value) {
		this.fromStatusValue = value;
	}

	/**
	 * 获取 动作前置状态值
	 */
	public String getFromStatusValue() {
		return this.fromStatusValue;
	}

	/**
	 * 设置 动作影响状态值
	 */
	public void setToStatusValue(String value) {
		this.toStatusValue = value;
	}

	/**
	 * 获取 动作影响状态值
	 */
	public String getToStatusValue() {
		return this.toStatusValue;
	}

	/**
	 * 设置 动作前置状态
	 */
	public void setFromStatusName(String value) {
		this.fromStatusName = value;
	}

	/**
	 * 获取 动作前置状态
	 */
	public String getFromStatusName() {
		return this.fromStatusName;
	}

	/**
	 * 设置 动作影响状态
	 */
	public void setToStatusName(String value) {
		this.toStatusName = value;
	}

	/**
	 * 获取 动作影响状态
	 */
	public String getToStatusName() {
		return this.toStatusName;
	}

	/**
	 * 设置 执行人
	 */
	public void setOperatorName(String value) {
		this.operatorName = value;
	}

	/**
	 * 获取 执行人
	 */
	public String getOperatorName() {
		return this.operatorName;
	}

	/**
	 * 设置 执行人id
	 */
	public void setOperatorId(String value) {
		this.operatorId = value;
	}

	/**
	 * 获取 执行人id
	 */
	public String getOperatorId() {
		return this.operatorId;
	}

	/**
	 * 设置 参数
	 */
	public void setParams(String value) {
		this.params = value;
	}

	/**
	 * 获取 参数
	 */
	public String getParams() {
		return this.params;
	}

	/**
	 * 设置 类名
	 */
	public void setClassName(String value) {
		this.className = value;
	}

	/**
	 * 获取 类名
	 */
	public String getClassName() {
		return this.className;
	}

	public String getCreateTimeString() {
		// The pattern has only year, month and day fields, so the hour, minute and second of
		// createTime do not appear in the result.
		return DateConvertUtils.format(this.getCreateTime(), FORMAT_CREATE_TIME);
	}

	public void setCreateTimeString(String value) {
		// Parses with the same day-only pattern and stores the result through setCreateTime, so a
		// value sent through getCreateTimeString and back keeps only its day part.
		this.setCreateTime((Date) DateConvertUtils.parse(value, FORMAT_CREATE_TIME, java.util.Date.class));
	}

	/**
	 * 设置 创建时间 起始时间
	 */
	public void setCreateTimeBegin(Date value) {
		// MybatisActionService copies neither bound in either direction, and toString, equals and
		// hashCode do not use them, so only code that sets them directly on a PO gives them a
		// value.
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
		this.createTime = value;
	}

	/**
	 * 获取 创建时间
	 */
	public Date getCreateTime() {
		return this.createTime;
	}
}
