/*
 * Declares the MyBatis mapper for release-agent records, adding one paged listing query on top of
 * the generic mapper typed to ReleaseAgentEntity.
 */
package com.we.base.release.dao;

import com.we.base.release.dto.ReleaseAgentDto;
import com.we.base.release.entity.ReleaseAgentEntity;
import com.we.base.release.param.ReleaseAgentSearchParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ReleaseAgentBaseDao extends BaseMapper<ReleaseAgentEntity> {
    List<ReleaseAgentDto> listReleaseAgent(@Param("object") ReleaseAgentSearchParam param, @Param("page") Page page);
}
