/*
 * Declares the MyBatis operations on FlowProcessPO rows: lookup and delete by id, plain and
 * not-null-only insert and update, filtered listing with or without a Pageable, and a maximum id
 * query. The mapped statements bind to the @Param names id and entity.
 */
package com.telmedex.runtime.flow.persist.mybatis;

import com.telmedex.runtime.application.page.Page;
import com.telmedex.runtime.application.page.Pageable;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FlowProcessMapper {

	FlowProcessPO selectById(@Param("id") Integer id);

	int deleteById(@Param("id") Integer id);

	int insert(FlowProcessPO record);

	int insertIfNotnull(FlowProcessPO record);

	int update(FlowProcessPO record);

	int updateIfNotnull(FlowProcessPO record);

	Page<FlowProcessPO> selectList(Pageable pageable, @Param("entity") FlowProcessPO condition);

	List<FlowProcessPO> selectList(@Param("entity") FlowProcessPO condition);

	Integer selectMaxId();
}
