/*
 * Declares the MyBatis operations on FlowStatusPO rows: lookup and delete by id, plain and
 * not-null-only insert and update, filtered listing with or without a Pageable, and maximum-value
 * queries. The mapped statements bind to the @Param names id and entity.
 */
package com.telmedex.runtime.flow.persist.mybatis;

import com.telmedex.runtime.application.page.Page;
import com.telmedex.runtime.application.page.Pageable;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FlowStatusMapper {

	FlowStatusPO selectById(@Param("id") Integer id);

	int deleteById(@Param("id") Integer id);

	int insert(FlowStatusPO record);

	int insertIfNotnull(FlowStatusPO record);

	int update(FlowStatusPO record);

	int updateIfNotnull(FlowStatusPO record);

	Page<FlowStatusPO> selectList(Pageable pageable, @Param("entity") FlowStatusPO condition);

	List<FlowStatusPO> selectList(@Param("entity") FlowStatusPO condition);

	Integer selectMaxId();

	Integer selectMaxProcessId();
}
