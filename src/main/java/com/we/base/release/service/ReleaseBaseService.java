/*
 * Reads and deletes release records through ReleaseBaseDao and the inherited DtoBaseServiceImpl
 * methods, and is annotated to use the data source named "releaseDataSource". Paged queries run
 * the DAO query with the Page and store the returned rows in it through setList. The unpaged
 * variants pass null in place of the Page. Existence checks wrap the criteria in a ReleaseEntity
 * and look for a match with the inherited get.
 */
package com.we.base.release.service;

import com.we.base.release.dao.ReleaseBaseDao;
import com.we.base.release.dto.ReleaseDto;
import com.we.base.release.entity.ReleaseEntity;
import com.we.base.release.param.ReleaseDelete;
import com.we.base.release.param.ReleaseExist;
import com.we.base.release.param.ReleaseListByMode;
import com.we.core.common.util.Util;
import com.we.core.db.ds.DataSource;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
* <p>
* 产品产品 - 发布 基础服务
*</p>
* 
*/
@DataSource("releaseDataSource")
@Service
public class ReleaseBaseService  extends DtoBaseServiceImpl<ReleaseBaseDao, ReleaseEntity, ReleaseDto> implements IReleaseBaseService {
	
	@Autowired
    private ReleaseBaseDao releaseBaseDao;
	
	/**
	* 删除发布
	* @param releaseDelete 删除条件
	* @return int
	*/
	public int deleteRelease(ReleaseDelete releaseDelete) {
		return releaseBaseDao.deleteRelease(releaseDelete);
	}
	
	/**
	* 获取发布记录
	* @param releaseId 发布ID
	* @return ReleaseDto
	*/	
	@Override
	public ReleaseDto get(long releaseId) {
		return super.get(releaseId);
	}
	
	/**
	* 批量删除布置发布
	* @param releaseDeleteList 删除条件列表
	*/
	public void deleteRelease(List<ReleaseDelete> releaseDeleteList) {
		// Issues one DAO delete per condition, in list order; the affected-row counts are not
		// returned to the caller.
		for (ReleaseDelete releaseDelete : releaseDeleteList) {
			releaseBaseDao.deleteRelease(releaseDelete);
		}
	}
	
	public List<ReleaseDto> list(ReleaseListByMode releaseListByMode) {
		return releaseBaseDao.listRelease(releaseListByMode, null);
	}
	/**
	 * The same Page object is filled with the DAO rows and returned.
	 */
	public Page<ReleaseDto> list(ReleaseListByMode releaseListByMode, Page page) {
		return page.setList(releaseBaseDao.listRelease(releaseListByMode, page));
	}
	
	/**
	* 分页获取待处理的发布
	* @param releaseListByMode 查询条件
	* @param page 分页
	* @return Page
	*/
	public Page<ReleaseDto> listReleasePendingDisposal(ReleaseListByMode releaseListByMode, Page page) {
		return page.setList(releaseBaseDao.listReleasePendingDisposal(releaseListByMode, page));
	}
	
	/**
	 * 判断是否已经发布过 
	 * @param releaseExist
	 * @return
	 */
	public boolean isExist(ReleaseExist releaseExist) {
		// Wraps the criteria in a ReleaseEntity so the inherited get can match on it; the result
		// is true when that lookup yields a record Util.isEmpty does not treat as empty.
		return !Util.isEmpty(super.get(new ReleaseEntity(releaseExist)));
	}

	public boolean isExist(List<ReleaseExist> releaseExistList) {
		// Stops at the first criteria that match a record, so later entries are not queried; when
		// Util.isEmpty reports the list empty, the result is false without any lookup.
		if (!Util.isEmpty(releaseExistList)) {
			for (ReleaseExist releaseExist : releaseExistList) {
				if (isExist(releaseExist)) {
					return true;
				}
			}
		}
		return false;
	}
	
	public List<ReleaseDto> findByWorkId(Long workId) {
		
		return releaseBaseDao.findByWorkId(workId);
	}

	public ReleaseDto findByParam(ReleaseDto release) {
		return releaseBaseDao.findByParam(release);
	}

	public Long getClassLastSubjectWorkId(long classId, long subjectId, int moduleType, int objectType,long exceptWorkId) {
		return releaseBaseDao.getClassLastSubjectWorkId(classId,subjectId,moduleType,objectType,exceptWorkId);
	}
}
