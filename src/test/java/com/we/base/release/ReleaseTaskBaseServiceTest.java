package com.we.base.release;

import com.we.base.common.enums.ModuleTypeEnum;
import com.we.base.release.dao.ReleaseTaskBaseDao;
import com.we.base.release.dto.ModuleTypeNumberDto;
import com.we.base.release.dto.ReleaseTaskDto;
import com.we.base.release.param.ReleaseTaskList;
import com.we.base.release.param.ReleaseTaskStaticList;
import com.we.base.release.param.StudentTaskListParam;
import com.we.base.release.service.ReleaseTaskBaseService;
import com.we.core.db.page.Page;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ReleaseTaskBaseServiceTest extends ContextTest {
    private final ReleaseTaskBaseService service = CONTEXT.getBean(ReleaseTaskBaseService.class);
    private long releaseId;

    @BeforeEach
    void addRelease() {
        // The tables are emptied before each test, so every test gets its own release.
        releaseId = release(1, 10, 100, 0);
    }

    private long add(long userId, int state) {
        return service.add(task(releaseId, userId, state, null)).getId();
    }

    private static List<Long> userIds(List<ReleaseTaskDto> tasks) {
        return tasks.stream().map(ReleaseTaskDto::getUserId).collect(Collectors.toList());
    }

    private static String day(int days) {
        // The L makes this a long product; as an int, days * 86400000 overflows past 24 days.
        // day(1) is now plus 86400000 ms.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    @Test
    void updateMsg() {
        ReleaseTaskDto task = service.get(add(5, 0));
        task.setStateType(1);
        task.setSubTime(new Date());
        // updateMsg returns 1 for the one row changed.
        assertEquals(1, service.updateMsg(task));
        assertEquals(1, service.get(task.getId()).getStateType());
        assertNotNull(service.get(task.getId()).getSubTime());
    }

    @Test
    void listAndListByState() {
        for (long userId = 1; userId <= 4; userId++) {
            add(userId, userId == 4 ? 0 : 1);
        }
        ReleaseTaskList filter = new ReleaseTaskList();
        filter.setReleaseId(releaseId);
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), userIds(service.list(filter)));
        filter.setState(1);
        // State 1 holds users 1, 2, 3; page 2 of size 1 is user 2.
        assertEquals(Collections.singletonList(2L), userIds(service.list(filter, new Page(2, 1)).getList()));
        // Moves update_time back user_id mod 3 days: user 1 by 1, user 2 by 2, user 3 by 0, user 4
        // by 1.
        JDBC.update("UPDATE br_release_task SET update_time = NOW() - INTERVAL user_id MOD 3 DAY");
        // Oldest update first: 2, 1, 3; user 4 has state 0. listByState returns user ids.
        assertEquals(Arrays.asList(2L, 1L, 3L), service.listByState(releaseId, 1, new Page(1, 9)).getList());
        assertEquals(Collections.singletonList(3L), service.listByState(releaseId, 1, new Page(2, 2)).getList());
    }

    @Test
    void stateUpdatesAndGetDto() {
        // Only user 5 has a subTime, so the reset can be seen to clear it.
        service.add(task(releaseId, 5, 0, new Date()));
        add(6, 0);
        service.updateState(releaseId, 5, 2);
        service.updateStateType(releaseId, 5, 3);
        ReleaseTaskDto task = service.getDto(releaseId, 5);
        assertEquals(2, task.getState());
        assertEquals(3, task.getStateType());
        // Sets state 1 and clears subTime; user 6 is untouched and user 7 has no task.
        service.updatResetState(releaseId, 5, 1);
        assertEquals(1, service.getDto(releaseId, 5).getState());
        assertNull(service.getDto(releaseId, 5).getSubTime());
        assertEquals(0, service.getDto(releaseId, 6).getState());
        assertNull(service.getDto(releaseId, 7));
    }

    @Test
    void lookups() {
        long other = release(1, 11, 100, 0);
        add(5, 0);
        add(6, 0);
        service.add(task(other, 5, 0, null));
        ReleaseTaskStaticList filter = new ReleaseTaskStaticList();
        filter.setUserId(5L);
        // User 5 has one task in each of the two releases.
        assertEquals(2, service.listStaticReleaseTask(filter).size());
        assertEquals(Arrays.asList(5L, 6L), userIds(service.findByReleaseId(releaseId)));
        // A null user lists every task of the given releases: 2 + 1.
        assertEquals(3, service.getReleaseTaskList(Arrays.asList(releaseId, other), null).size());
        assertEquals(Arrays.asList(6L), userIds(service.getReleaseTaskList(Collections.singletonList(releaseId), 6L)));
    }

    @Test
    void countTeacherReviewNumber() {
        int paper = ModuleTypeEnum.EXAMINATION_PAPER.intKey();
        // Sender 1's state 1 tasks of module 4: users 5 and 6, so work is 2; user 7 has state 0.
        add(5, 1);
        add(6, 1);
        add(7, 0);
        ReleaseTaskDto task = task(releaseId, 8, 1, null);
        task.setModuleType(paper);
        service.add(task);
        // A release by sender 2, so it counts for neither sender 1 nor sender 3.
        service.add(task(release(2, 11, 100, 0), 5, 1, null));
        // The strings also fix the order the returned map iterates in.
        assertEquals("{number4ReviewPaper=1, number4ReviewWork=2}", service.countTeacherReviewNumber(1, 1, null).toString());
        assertEquals("{number4ReviewPaper=1, number4ReviewWork=0}",
                service.countTeacherReviewNumber(1, 1, Collections.singletonList(paper)).toString());
        // A sender with no releases still gets both keys, set to 0.
        assertEquals("{number4ReviewPaper=0, number4ReviewWork=0}", service.countTeacherReviewNumber(3, 1, null).toString());
    }

    @Test
    void studentCounts() {
        // User 5 has state type 1 in rows 1 and 3; subject 3 extend3 sums to 2 + 1 = 3, subject 8
        // to 5.
        int[][] tasks = {{5, 3, 1, 2}, {5, 3, 0, 1}, {5, 8, 1, 5}, {6, 3, 1, 9}}; // user, subject, stateType, extend3
        for (int[] values : tasks) {
            ReleaseTaskDto task = task(releaseId, values[0], 0, new Date());
            task.setSubjectId(values[1]);
            task.setStateType(values[2]);
            task.setExtend3(values[3]);
            service.add(task);
        }
        ReleaseTaskDto old = task(releaseId, 5, 0, null);
        old.setStateType(1);
        // create_time 9 days back puts this row outside the one-day windows below but not in the
        // unwindowed count.
        JDBC.update("UPDATE br_release_task SET create_time = NOW() - INTERVAL 9 DAY WHERE id = ?", service.add(old).getId());
        // Rows 1 and 3 plus the old row: 3.
        assertEquals(3, service.countStudentFinishNumber(5, 1));
        // Only row 1: subject 3, state type 1, created in the window.
        assertEquals(1, service.countStudentFinishNumberBySubjectId(5, 1, 3, day(-1), day(1)));
        Map<Long, Long> counts = new HashMap<>();
        service.countStudentWorkNumberBySubjectId(5, day(-1), day(1)).forEach(c -> counts.put(c.getSubjectId(), c.getNumber()));
        // User 5 in the window: two subject 3 rows and one subject 8 row; user 6 and the old row
        // are left out.
        assertEquals("{3=2, 8=1}", counts.toString());
        assertEquals(1, service.subjectStudentWorkNumberBySubjectId(5, 8, day(-1), day(1)).size());
        // A window from tomorrow holds nothing, giving an empty list.
        assertTrue(service.countStudentWorkNumberBySubjectId(5, day(1), day(2)).isEmpty());
        counts.clear();
        service.getCountWorkRightNumberBySubjectI(5, null, day(-1), day(1)).forEach(c -> counts.put(c.getSubjectId(), c.getNumber()));
        // Sums extend3 per subject over user 5's rows in the window: 2 + 1 = 3 and 5.
        assertEquals("{3=3, 8=5}", counts.toString());
        assertEquals(1, service.getCountWorkRightNumberBySubjectI(5, 8L, day(-1), day(1)).size());
    }

    @Test
    void queryStudentTask() {
        add(5, 0);
        add(5, 0);
        ReleaseTaskDto task = task(releaseId, 5, 0, null);
        task.setModuleType(6);
        service.add(task);
        // Module 4 under another release, so it still adds to module 4's count.
        service.add(task(release(5, 11, 5, 0), 5, 0, null));
        StudentTaskListParam param = new StudentTaskListParam();
        param.setUserId(5);
        param.setModuleTypes(new int[] {6, 4, 9});
        List<ModuleTypeNumberDto> counts = service.queryStudentTask(param);
        assertEquals("[6, 4, 9]", counts.stream().map(ModuleTypeNumberDto::getModuleType).collect(Collectors.toList()).toString());
        // Module 4 counts three tasks over two releases; 9 has none and still gets a 0 entry.
        assertEquals("[1, 3, 0]", counts.stream().map(ModuleTypeNumberDto::getNumber).collect(Collectors.toList()).toString());
    }

    @Test
    void deleteByIds() {
        ReleaseTaskBaseDao dao = CONTEXT.getBean(ReleaseTaskBaseDao.class);
        List<Long> ids = Arrays.asList(add(5, 0), add(6, 0));
        add(7, 0);
        // An empty id list deletes nothing and returns 0.
        assertEquals(0, dao.deleteByIds(Collections.emptyList()));
        assertEquals(2, dao.deleteByIds(ids));
        assertEquals(Collections.singletonList(7L), userIds(service.findByReleaseId(releaseId)));
    }
}
