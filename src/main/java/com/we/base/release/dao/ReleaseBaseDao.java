/*
 * Declares the MyBatis mapper for release records, typed to ReleaseEntity, with deletes by filter
 * or id list, paged listings returned as ReleaseDto, lookups by work id or by example, and a query
 * for a class's last release id.
 */
package com.we.base.release.dao;

import com.we.base.release.dto.ReleaseDto;
import com.we.base.release.entity.ReleaseEntity;
import com.we.base.release.param.ReleaseDelete;
import com.we.base.release.param.ReleaseListByMode;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ReleaseBaseDao extends BaseMapper<ReleaseEntity> {

    int deleteRelease(@Param("object") ReleaseDelete param);

    List<ReleaseDto> listRelease(@Param("object") ReleaseListByMode param, @Param("page") Page page);
    List<ReleaseDto> listReleasePendingDisposal(@Param("object") ReleaseListByMode param, @Param("page") Page page);

    int deleteByIds(@Param("idList") List<Long> idList);

    List<ReleaseDto> findByWorkId(Long workId);

    ReleaseDto findByParam(@Param("release") ReleaseDto release);

    /*
        获得班级对应科目末次发布编号
    */
    Long getClassLastSubjectWorkId(@Param("classId") long classId,@Param("subjectId") long subjectId,@Param("moduleType") int moduleType,@Param("objectType") int objectType,@Param("exceptWorkId") long exceptWorkId);
}
