package com.we.base.release;

import com.we.base.release.dto.ReleaseDto;
import com.we.base.release.dto.ReleaseTaskDto;
import com.we.base.release.param.ReleaseAgentAddParam;
import com.we.base.release.param.ReleaseListByMode;
import com.we.base.release.param.StudentTaskListParam;
import com.we.base.release.service.ReleaseAgentBaseService;
import com.we.base.release.service.ReleaseBaseService;
import com.we.base.release.service.ReleaseTaskBaseService;
import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/** Teacher 9001 releases work 501 to class 801 with students 1001 and 1002; removes its rows at the end. */
public class ReleaseExample {
    public static void main(String[] args) {
        // Closing the context ends the run; every call below needs it open.
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
            ReleaseBaseService releases = context.getBean(ReleaseBaseService.class);
            ReleaseTaskBaseService tasks = context.getBean(ReleaseTaskBaseService.class);
            ReleaseAgentBaseService agents = context.getBean(ReleaseAgentBaseService.class);
            ReleaseDto release = new ReleaseDto();
            release.setSenderId(9001);
            release.setObjectId(501);
            release.setReceiverId(801);
            release.setModuleType(4);
            // The release id links both tasks and both agents.
            long releaseId = releases.add(release).getId();
            List<Long> taskIds = new ArrayList<>();
            List<Long> agentIds = new ArrayList<>();
            // One task per student, and an agent row that points at that task with the teacher as
            // agentUserId.
            for (long studentId : new long[] {1001, 1002}) {
                ReleaseTaskDto task = new ReleaseTaskDto();
                task.setReleaseId(releaseId);
                task.setUserId(studentId);
                task.setModuleType(4);
                long taskId = tasks.add(task).getId();
                taskIds.add(taskId);
                ReleaseAgentAddParam agent = new ReleaseAgentAddParam();
                agent.setWorkId(501);
                agent.setReleaseId(releaseId);
                agent.setTaskId(taskId);
                agent.setUserId(studentId);
                agent.setAgentUserId(9001);
                agent.setClassId(801);
                agentIds.add(agents.addOne(agent).getId());
            }
            ReleaseListByMode byTeacher = new ReleaseListByMode();
            byTeacher.setSenderId(9001L);
            System.out.println("releases: " + releases.list(byTeacher));

            // Setting subTime while state is still 0 makes the release show as pending disposal.
            ReleaseTaskDto submitted = tasks.getDto(releaseId, 1001);
            submitted.setSubTime(new Date());
            tasks.updateMsg(submitted);
            System.out.println("pending disposal: " + releases.listReleasePendingDisposal(byTeacher, new Page(1, 10)).getList());
            // State 1 makes the task count in the teacher's review numbers.
            tasks.updateState(releaseId, 1001, 1);
            System.out.println("reviews of 9001: " + tasks.countTeacherReviewNumber(9001, 1, null));
            StudentTaskListParam student = new StudentTaskListParam();
            student.setUserId(1001);
            // Must include 4, the module type the tasks were added with, for a nonzero count.
            student.setModuleTypes(new int[] {4});
            System.out.println("tasks of 1001 by module type: " + tasks.queryStudentTask(student));

            // Removes the rows in reverse order of creation.
            agents.delete(agentIds);
            tasks.batchDelete(taskIds);
            releases.delete(releaseId);
        }
    }
}
