/*
 * Holds one status row: its name, value, owning process id, class name, operator and creation
 * time. It also carries createTime range bounds that toString, equals and hashCode leave out.
 * Identity rests on the id alone, and the createTime string accessors go through the day-only
 * FORMAT_CREATE_TIME pattern. Unlike the process class, createTime starts as null.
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
 * FlowStatus对象的持久化类。
 *
 *
 */
public class FlowStatusPO extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 5454155825314635342L;

	@Override
	public String toString() {
		// Prints each stored field on its own line and leaves out the createTime range bounds.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("Id", getId())
				.append("Name", getName()).append("Value", getValue()).append("ProcessId", getProcessId())
				.append("ClassName", getClassName()).append("CreateTime", getCreateTime())
				.append("OperatorId", getOperatorId()).append("OperatorName", getOperatorName())

				.toString();
	}

	@Override
	public int hashCode() {
		// Seed 17 and multiplier 37 plus the id's hash give 634 for id 5 and 629 for a null id,
		// matching the id-only equals.
		return new HashCodeBuilder().append(getId()).toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Null and foreign types return false here, before the identity shortcut.
		if (!(obj instanceof FlowStatusPO))
			return false;
		if (this == obj)
			return true;
		FlowStatusPO other = (FlowStatusPO) obj;
		// Only the ids are compared, so two statuses with null ids count as equal.
		return new EqualsBuilder().append(getId(), other.getId()).isEquals();
	}

	// ~ Constructor ]
	// =======================================================================

	/** default constructor */
	public FlowStatusPO() {
	}

	/**
	 * Builds an object that carries only its key, with every other field null.
	 */
	public FlowStatusPO(Integer id) {
		this.id = id;
	}

	// ~ Table Alias ]
	// =======================================================================
	public static final String TABLE_ALIAS = "FlowStatus";
	/**
	 * Each ALIAS value is spelled exactly like the field it stands for.
	 */
	public static final String ALIAS_ID = "id";
	public static final String ALIAS_NAME = "name";
	public static final String ALIAS_VALUE = "value";
	public static final String ALIAS_PROCESS_ID = "processId";
	public static final String ALIAS_CLASS_NAME = "className";
	public static final String ALIAS_CREATE_TIME = "createTime";
	public static final String ALIAS_OPERATOR_ID = "operatorId";
	public static final String ALIAS_OPERATOR_NAME = "operatorName";

	// ~ Table Format ]
	// =======================================================================
	public static final String FORMAT_CREATE_TIME = "yyyy-MM-dd";

	// ~ Field ]
	// =======================================================================
	// id
	private Integer id;
	// 状态名称
	private String name;
	// 状态值
	private String value;
	// 流程id
	private Integer processId;
	// 类名
	private String className;
	// 创建时间
	private Date createTime;
	// 创建时间 起始时间
	private Date createTimeBegin;
	// 创建时间 结束时间
	private Date createTimeEnd;
	// 操作人Id
	private String operatorId;
	// 操作人
	private String operatorName;

	// ~ Methed ]
	// =======================================================================
	/**
	 * 设置 主键
	 */
	public void setId(Integer value) {
		this.id = value;
	}

	/**
	 * 获取 主键
	 */
	public Integer getId() {
		return this.id;
	}

	/**
	 * 设置 状态名称
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * 获取 状态名称
	 */
	public String getName() {
		return this.name;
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
		// Only year, month and day reach the string, because FORMAT_CREATE_TIME has no time
		// fields.
		return DateConvertUtils.format(this.getCreateTime(), FORMAT_CREATE_TIME);
	}

	public void setCreateTimeString(String value) {
		// Parses with the same day-only pattern, so a round trip through the string form drops the
		// time of day.
		this.setCreateTime((Date) DateConvertUtils.parse(value, FORMAT_CREATE_TIME, java.util.Date.class));
	}

	/**
	 * 设置 创建时间 起始时间
	 */
	public void setCreateTimeBegin(Date value) {
		// The range bounds exist only on this object and play no part in toString, equals or
		// hashCode.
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

	/**
	 * 设置 操作人Id
	 */
	public void setOperatorId(String value) {
		this.operatorId = value;
	}

	/**
	 * 获取 操作人Id
	 */
	public String getOperatorId() {
		return this.operatorId;
	}

	/**
	 * 设置 操作人
	 */
	public void setOperatorName(String value) {
		this.operatorName = value;
	}

	/**
	 * 获取 操作人
	 */
	public String getOperatorName() {
		return this.operatorName;
	}
}
