package com.we.base.release.service;

import com.we.base.release.dao.ReleaseAgentBaseDao;
import com.we.base.release.dto.ReleaseAgentDto;
import com.we.base.release.entity.ReleaseAgentEntity;
import com.we.base.release.param.ReleaseAgentAddParam;
import com.we.base.release.param.ReleaseAgentSearchParam;
import com.we.base.release.param.ReleaseAgentUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/** 
*<p>
* 系统产品 - 布置代理 基础服务
*</p>
*/
@Service
@Transactional
public class ReleaseAgentBaseService extends DtoBaseService<ReleaseAgentBaseDao, ReleaseAgentEntity, ReleaseAgentDto> implements IReleaseAgentBaseService {
	@Autowired
	private ReleaseAgentBaseDao releaseAgentBaseDao;
	
	/** 
	* 增加布置代理
	* @param objectAdd 待增加的信息
	* @return 新增的布置代理Dto
	* <p>
	* Title: addOne
	* </p>
	 */
	@Override
	public ReleaseAgentDto addOne(ReleaseAgentAddParam objectAdd) {
		// The class-level @Transactional wraps each public method, so add, update and delete calls
		// commit or roll back as a unit.
		return super.add(objectAdd);
	}
	
	/** 
	* 批量增加布置代理
	* @param objectAddList 待增加的信息
	* @return 新增后布置代理Dto列表
	* <p>
	* Title: addBatch
	* </p>
	 */
	public List<ReleaseAgentDto> addBatch(List<ReleaseAgentAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}
	
	/** 
	* 更新布置代理
	* @param objectUpdate 待更新的信息
	* @return 更新数量
	* <p>
	* Title: updateOne
	* </p>
	 */
	@Override
	public int updateOne(ReleaseAgentUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}
	
	/** 
	* 批量更新布置代理
	* @param objectUpdateList 待更新的信息
	* @return 更新数量
	* <p>
	* Title: updateBatch
	* </p>
	 */
	public int updateBatch(List<ReleaseAgentUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}
	
	/** 
	* 批量删除布置代理
	* @param idList 主键ID列表
	* @return 删除数量
	* <p>
	* Title: delete
	* </p>
	 */
	public int delete(List<Long> idList) {
		// The whole batch runs in one transaction, from the class-level @Transactional, so a
		// failure rolls back every deletion in the list.
		return super.batchDelete(idList);
	}
	
	/** 
	* 根据主键ID删除布置代理
	* @param id 主键ID
	* @return 删除数量
	* <p>
	* Title: delete
	* </p>
	 */
	@Override
	public int delete(long id) {
		return super.delete(id);
	}
	
	/** 
	* 根据主键ID列表获取布置代理Dto列表
	* @param idList 主键ID列表
	* @param page 分页（为null时不分页）
	* @return 布置代理Dto列表
	* <p>
	* Title: list
	* </p>
	 */
	public List<ReleaseAgentDto> list(List<Long> idList, Page page) {
		// This delegates to the generic base lookup by ID, not to the DAO's search query.
		return super.list(idList, page);
	}
	
	/** 
	* 根据查询参数获取布置代理Dto列表
	* @param paramMap key：字段名；value：匹配值（注意：匹配时不对字段有效性进行校验）
	* @param page 分页（为null时不分页）
	* @return 布置代理Dto列表
	* <p>
	* Title: list
	* </p>
	 */
	public List<ReleaseAgentDto> list(Map<String, Object> paramMap, Page page) {
		// Keys go into the query as column names without checking that they are valid, so a wrong
		// key only shows up as a database error.
		return super.list(paramMap, page);
	}
	
	/** 
	* 根据查询参数获取布置代理列表
	* @param param 查询参数
	* @return 布置代理列表
	* <p>
	* Title: list
	* </p>
	 */
	public List<ReleaseAgentDto> list(ReleaseAgentSearchParam param) {
		// Passing null as the page returns every matching row without paging.
		return releaseAgentBaseDao.listReleaseAgent(param, null);
	}
	
	/** 
	* 根据查询参数分页获取布置代理列表
	* @param param 查询参数
	* @param page 分页
	* @return 布置代理列表
	* <p>
	* Title: list
	* </p>
	 */
	public Page<ReleaseAgentDto> list(ReleaseAgentSearchParam param, Page page) {
		// page must not be null here because setList is called on it directly; use the
		// single-argument overload for an unpaged result.
		return page.setList(releaseAgentBaseDao.listReleaseAgent(param, page));
	}
	
}
