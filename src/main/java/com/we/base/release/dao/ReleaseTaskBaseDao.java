/*
 * Declares the MyBatis mapper for per-user release tasks, typed to ReleaseTaskEntity. Tasks are
 * listed by filter, release id or release id list; their state is changed by release id plus user
 * id; and counting queries return completion, correctness and review figures per student, subject
 * or module type, some within a time window.
 */
package com.we.base.release.dao;

import com.we.base.release.dto.ModuleTypeNumberDto;
import com.we.base.release.dto.ReleaseCountDto;
import com.we.base.release.dto.ReleaseResultDto;
import com.we.base.release.dto.ReleaseTaskDto;
import com.we.base.release.entity.ReleaseTaskEntity;
import com.we.base.release.param.ReleaseTaskList;
import com.we.base.release.param.ReleaseTaskStaticList;
import com.we.base.release.param.StudentTaskListParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ReleaseTaskBaseDao extends BaseMapper<ReleaseTaskEntity> {
    List<ReleaseTaskDto> listReleaseTask(@Param("object") ReleaseTaskList param, @Param("page") Page page);
    int deleteByIds(@Param("idList") List<Long> idList);

    /**
     * The three state updates share the same release id, user id and state arguments; the mapped
     * statement behind each name decides which column changes.
     */
    void updateState(@Param("releaseId") long releaseId, @Param("userId") long userId, @Param("state") int state);
    void updatResetState(@Param("releaseId") long releaseId, @Param("userId") long userId, @Param("state") int state);

    ReleaseTaskDto getDto(@Param("releaseId") long releaseId, @Param("userId") long userId);

    void updateStateType(@Param("releaseId")long releaseId, @Param("userId") long userId, @Param("state") int state);
    List<ReleaseTaskDto> listStaticReleaseTask(@Param("object") ReleaseTaskStaticList param);

    List<ReleaseTaskDto> findByReleaseId(Long releaseId);

    //获取待办事宜任务
    List<ReleaseTaskDto> getReleaseTaskList(@Param("releaseIdList") List<Long> releaseIdList,@Param("studentId") Long studentId);

    /**
     * Each map is one result row keyed by column name, since MyBatis returns a Map per row for
     * this return type.
     */
    List<Map<String,Object>> countTeacherModuleReviewNumber(@Param("userId") long userId,@Param("state") int state,@Param("moduleTypeList") List<Integer> moduleTypeList);

    /*学生作业未完成数量*/
    int countStudentFinishNumber(@Param("userId") long userId, @Param("state") int state);

    /*学生学科作业未完成数量*/
    int countStudentFinishNumberBySubjectId(@Param("userId") long userId, @Param("state")int state, @Param("subjectId") long subjectId, @Param("startTime") String startTime, @Param("endTime") String endTime);

    /*学生学科已完成数量*/
    List<ReleaseCountDto> countStudentWorkNumberBySubjectId(@Param("userId") long userId, @Param("subjectId") Long subjectId, @Param("startTime") String startTime, @Param("endTime") String endTime);

    /*学生学科答对数量*/
    List<ReleaseResultDto> countStudentWorkRightBySubjectId(@Param("userId") long userId, @Param("subjectId") Long subjectId, @Param("startTime") String startTime, @Param("endTime") String endTime);

    /**
     * These two queries bind their filter under the name param rather than object, so their mapped
     * SQL must refer to param.
     */
    List<ModuleTypeNumberDto> queryStudentTaskAssign(@Param("param") StudentTaskListParam param);

    List<ModuleTypeNumberDto> queryStudentTaskExercise(@Param("param")StudentTaskListParam param);
}
