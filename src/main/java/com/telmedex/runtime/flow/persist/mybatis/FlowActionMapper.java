/*
 * Declares the MyBatis operations on FlowActionPO rows: lookup and delete by id, plain and
 * not-null-only insert and update, filtered listing with or without a Pageable, and maximum-value
 * queries. The mapped statements bind to the @Param names id and entity.
 */
package com.telmedex.runtime.flow.persist.mybatis;

import com.telmedex.runtime.application.page.Page;
import com.telmedex.runtime.application.page.Pageable;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FlowActionMapper {

	FlowActionPO selectById(@Param("id") Integer id);

	int deleteById(@Param("id") Integer id);

	int insert(FlowActionPO record);

	int insertIfNotnull(FlowActionPO record);

	int update(FlowActionPO record);

	int updateIfNotnull(FlowActionPO record);

	Page<FlowActionPO> selectList(Pageable pageable, @Param("entity") FlowActionPO condition);

	List<FlowActionPO> selectList(@Param("entity") FlowActionPO condition);

	Integer selectMaxId();

	Integer selectMaxProcessId();
}
