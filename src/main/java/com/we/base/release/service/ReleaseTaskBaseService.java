/*
 * Queries and updates per-user release task rows, which the DAO addresses by release id and user
 * id, and builds counts from them. Most methods hand their arguments straight to
 * ReleaseTaskBaseDao. The paged variants pass the Page to the query and then store the rows in it.
 * A few methods reshape DAO output: listByState turns a page of tasks into a page of user ids, and
 * countTeacherReviewNumber folds per-module rows into a paper total and a work total.
 * queryStudentTask adds assigned and exercise counts for each requested module type.
 */
package com.we.base.release.service;

import com.we.base.common.enums.ModuleTypeEnum;
import com.we.base.common.enums.space.SpaceDataItemEnum;
import com.we.base.release.dao.ReleaseTaskBaseDao;
import com.we.base.release.dto.ModuleTypeNumberDto;
import com.we.base.release.dto.ReleaseCountDto;
import com.we.base.release.dto.ReleaseResultDto;
import com.we.base.release.dto.ReleaseTaskDto;
import com.we.base.release.entity.ReleaseTaskEntity;
import com.we.base.release.param.ReleaseTaskList;
import com.we.base.release.param.ReleaseTaskStaticList;
import com.we.base.release.param.StudentTaskListParam;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseServiceImpl;
import com.we.core.web.annotation.NotValid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 作业布置 基础服务
 */
@Service
public class ReleaseTaskBaseService extends DtoBaseServiceImpl<ReleaseTaskBaseDao, ReleaseTaskEntity, ReleaseTaskDto>
        implements IReleaseTaskBaseService {

    @Autowired
    private ReleaseTaskBaseDao releaseTaskBaseDao;

    /**
     * 作业状态修改
     *
     * @param releaseTaskDto
     * @return
     */
    public int updateMsg(ReleaseTaskDto releaseTaskDto) {
        // Delegates to the inherited update, which takes the DTO directly rather than an update
        // param.
        return update(releaseTaskDto);
    }

    public List<ReleaseTaskDto> list(ReleaseTaskList releaseTaskList) {
        return releaseTaskBaseDao.listReleaseTask(releaseTaskList, null);
    }

    public Page<ReleaseTaskDto> list(ReleaseTaskList releaseTaskList, Page page) {
        return page.setList(releaseTaskBaseDao.listReleaseTask(releaseTaskList, page));
    }

    /**
     * @des 按状态分页获取用户ID
     */
    public Page<Long> listByState(Long releaseId, int state, Page page) {
        ReleaseTaskList releaseTaskList = new ReleaseTaskList();
        releaseTaskList.setReleaseId(releaseId);
        releaseTaskList.setState(state);
        releaseTaskList.setOrderBy("update_time");
        // Runs the paged task query, then replaces the page's list with only the user ids, keeping
        // the query's update_time order.
        page.setList(list(releaseTaskList, page).getList().stream().map(ReleaseTaskDto::getUserId).collect(Collectors.toList()));
        return page;
    }

    /**
     * @des 更新作业状态
     */
    public void updateState(long releaseId, long userId, int state) {
        releaseTaskBaseDao.updateState(releaseId, userId, state);
    }

    /**
     * @des 还原作业状态
     */
    public void updatResetState(long releaseId, long userId, int state) {
        releaseTaskBaseDao.updatResetState(releaseId, userId, state);
    }


    /**
     * @des 根据releaseId，userId获取
     */
    public ReleaseTaskDto getDto(long releaseId, long userId) {
        return releaseTaskBaseDao.getDto(releaseId, userId);
    }

    /**
     * @des 更新作业
     */
    public void updateStateType(long releaseId, long userId, int state) {
        releaseTaskBaseDao.updateStateType(releaseId, userId, state);
    }

    /**
     * @des 列表查询
     */
    public List<ReleaseTaskDto> listStaticReleaseTask(ReleaseTaskStaticList releaseTaskStaticList) {
        return releaseTaskBaseDao.listStaticReleaseTask(releaseTaskStaticList);
    }

    public List<ReleaseTaskDto> findByReleaseId(Long releaseId) {
        return releaseTaskBaseDao.findByReleaseId(releaseId);
    }

    /**
     * @des 查询作业信息
     */
    public List<ReleaseTaskDto> getReleaseTaskList(List<Long> releaseIdList,@NotValid Long studentId) {
        return  releaseTaskBaseDao.getReleaseTaskList(releaseIdList,studentId);
    }

    /**
     * @des 统计教师批阅作业和批阅试卷次数
     */
	public Map<String, Integer> countTeacherReviewNumber(long userId, int state4Review,
			@NotValid List<Integer> moduleTypeList) {
		// Each row is expected to carry a module_type key and a number key; rows are read by those
		// column names.
		List<Map<String, Object>> countList = releaseTaskBaseDao.countTeacherModuleReviewNumber(userId, state4Review, moduleTypeList);
		int number4ReviewWork = 0;
		int number4ReviewPaper = 0;
		// With no rows, both totals stay 0 and the map still holds both keys.
		if(!Util.isEmpty(countList)) {
			for (Map<String, Object> row : countList) {
				int moduleType = (int) row.get("module_type");
				long number = (long) row.get("number");
				// Rows for the examination paper module type add to the paper total; every other
				// module type adds to the work total. For example, a paper row of 3 and two other
				// rows of 2 and 4 give paper 3 and work 6.
				if(ModuleTypeEnum.EXAMINATION_PAPER.intKey() == moduleType) {
					number4ReviewPaper = (int) (number4ReviewPaper +  number);
				}else {
					number4ReviewWork =  (int) (number4ReviewWork +  number);
				}
			}
		}
		Map<String, Integer> result = new HashMap<>();
		result.put(SpaceDataItemEnum.NUMBER_4_REVIEW_WORK.key(), number4ReviewWork);
		result.put(SpaceDataItemEnum.NUMBER_4_REVIEW_PAPER.key(), number4ReviewPaper);
		return result;
	}

    /** 
    * @des 获取学生完成作业个数
    */
	public int countStudentFinishNumber(long userId, int state4Finish) {
		return releaseTaskBaseDao.countStudentFinishNumber(userId, state4Finish);
	}

	public List<ModuleTypeNumberDto> queryStudentTask(StudentTaskListParam param) {
		List<ModuleTypeNumberDto> moduleTypeNumberDtos = new ArrayList<>();
		//按任务类型统计布置和练习数量，再逐类型合计
		Map<Integer,Long> assign = releaseTaskBaseDao.queryStudentTaskAssign(param).stream().collect(Collectors.toMap(ModuleTypeNumberDto::getModuleType,ModuleTypeNumberDto::getNumber));
		Map<Integer,Long> exercise = releaseTaskBaseDao.queryStudentTaskExercise(param).stream().collect(Collectors.toMap(ModuleTypeNumberDto::getModuleType,ModuleTypeNumberDto::getNumber));
		// Output follows the order of param.moduleTypes, and module types that were not requested
		// are dropped. For example, types [1,2] with assigned {1:5} and exercise {1:2, 2:3} yield
		// (1,7) and (2,3).
		for (int i = 0; i<param.moduleTypes.length ;i++){
			ModuleTypeNumberDto moduleTypeNumberDto = new ModuleTypeNumberDto();
			moduleTypeNumberDto.setModuleType(param.getModuleTypes()[i]);
			// A module type missing from either map counts as 0.
			long assignNumber = assign.get(param.getModuleTypes()[i])==null?0:assign.get(param.getModuleTypes()[i]);
			moduleTypeNumberDto.setNumber( assignNumber + (exercise.get(param.getModuleTypes()[i])==null?0:exercise.get(param.getModuleTypes()[i])));
			moduleTypeNumberDtos.add(moduleTypeNumberDto);
		}
		return moduleTypeNumberDtos;
	}



	public int countStudentFinishNumberBySubjectId(long userId, int state4Finish, long subjectId, String startTime, String endTime) {
		return releaseTaskBaseDao.countStudentFinishNumberBySubjectId(userId, state4Finish, subjectId, startTime, endTime);
	}

	public List<ReleaseCountDto> countStudentWorkNumberBySubjectId(long userId, String startTime, String endTime) {
		// Differs from subjectStudentWorkNumberBySubjectId only in passing null for the subject
		// argument.
		return releaseTaskBaseDao.countStudentWorkNumberBySubjectId(userId, null, startTime, endTime);
	}

	public List<ReleaseCountDto> subjectStudentWorkNumberBySubjectId(long userId, long subjectId, String startTime, String endTime) {
		return releaseTaskBaseDao.countStudentWorkNumberBySubjectId(userId, subjectId, startTime, endTime);
	}

	public List<ReleaseResultDto> getCountWorkRightNumberBySubjectI(long userId, @NotValid Long subjectId, String startTime, String endTime) {
		return releaseTaskBaseDao.countStudentWorkRightBySubjectId(userId, subjectId, startTime, endTime);
	}


}
