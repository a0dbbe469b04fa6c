package com.we.base.release;

import com.we.base.release.dao.ReleaseBaseDao;
import com.we.base.release.dto.ReleaseDto;
import com.we.base.release.dto.ReleaseTaskDto;
import com.we.base.release.param.ReleaseDelete;
import com.we.base.release.param.ReleaseExist;
import com.we.base.release.param.ReleaseListByMode;
import com.we.base.release.service.ReleaseBaseService;
import com.we.base.release.service.ReleaseTaskBaseService;
import com.we.core.common.util.BeanUtil;
import com.we.core.db.page.Page;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ReleaseBaseServiceTest extends ContextTest {
    private final ReleaseBaseService service = CONTEXT.getBean(ReleaseBaseService.class);

    /** A release of work objectId (type 1) by teacher senderId to class receiverId (type 2), subject 3, module 4. */
    static ReleaseDto release(long senderId, long objectId, long receiverId, long releaseTime) {
        ReleaseDto release = new ReleaseDto();
        release.setSenderId(senderId);
        release.setObjectId(objectId);
        release.setObjectType(1);
        release.setReceiverId(receiverId);
        release.setReceiverType(2);
        release.setSubjectId(3);
        release.setModuleType(4);
        release.setReleaseTime(new Date(releaseTime * 1000));
        return CONTEXT.getBean(ReleaseBaseService.class).add(release);
    }

    static ReleaseTaskDto task(long releaseId, long userId, Date subTime, int state) {
        ReleaseTaskDto task = new ReleaseTaskDto();
        task.setReleaseId(releaseId);
        task.setUserId(userId);
        task.setSubTime(subTime);
        task.setState(state);
        return CONTEXT.getBean(ReleaseTaskBaseService.class).add(task);
    }

    private static List<Long> objectIds(List<ReleaseDto> releases) {
        return releases.stream().map(ReleaseDto::getObjectId).collect(Collectors.toList());
    }

    private static ReleaseDelete condition(long objectId, Long receiverId) {
        ReleaseDelete delete = new ReleaseDelete();
        delete.setObjectId(objectId);
        delete.setObjectType(1);
        delete.setReceiverId(receiverId);
        return delete;
    }

    @Test
    void getById() {
        long id = release(1, 10, 100, 0).getId();
        assertEquals(100, service.get(id).getReceiverId());
        assertNull(service.get(id + 1));
    }

    @Test
    void deleteRelease() {
        release(1, 10, 100, 0);
        release(1, 10, 101, 0);
        release(1, 11, 100, 0);
        release(1, 12, 100, 0);
        assertEquals(1, service.deleteRelease(condition(10, 100L)));
        assertEquals(1, service.deleteRelease(condition(10, null)));
        service.deleteRelease(Arrays.asList(condition(11, null), condition(12, 999L)));
        assertEquals(Collections.singletonList(12L), objectIds(service.list(new ReleaseListByMode())));
    }

    @Test
    void listUnpagedAndPaged() {
        for (long objectId = 10; objectId < 15; objectId++) {
            release(1, objectId, 100, 0);
        }
        release(2, 20, 100, 0);
        ReleaseListByMode mode = new ReleaseListByMode();
        mode.setSenderId(1L);
        mode.setModuleType(4);
        assertEquals(Arrays.asList(10L, 11L, 12L, 13L, 14L), objectIds(service.list(mode)));
        assertEquals(Arrays.asList(12L, 13L), objectIds(service.list(mode, new Page(2, 2)).getList()));
    }

    @Test
    void listReleasePendingDisposal() {
        task(release(1, 10, 100, 0).getId(), 5, new Date(), 0);
        task(release(1, 11, 100, 0).getId(), 5, null, 0);
        task(release(1, 12, 100, 0).getId(), 5, new Date(), 1);
        long both = release(1, 13, 100, 0).getId();
        task(both, 5, new Date(), 1);
        task(both, 6, new Date(), 0);
        ReleaseListByMode mode = new ReleaseListByMode();
        assertEquals(Arrays.asList(10L, 13L), objectIds(service.listReleasePendingDisposal(mode, new Page(1, 10)).getList()));
        assertEquals(Collections.singletonList(13L), objectIds(service.listReleasePendingDisposal(mode, new Page(2, 1)).getList()));
    }

    @Test
    void isExist() {
        ReleaseExist exist = new ReleaseExist();
        BeanUtil.copyProperties(release(1, 10, 100, 0), exist);
        assertTrue(service.isExist(exist));
        ReleaseExist other = new ReleaseExist();
        BeanUtil.copyProperties(exist, other);
        other.setTermId(9);
        assertFalse(service.isExist(other));
        assertTrue(service.isExist(Arrays.asList(other, exist)));
        assertFalse(service.isExist(Collections.singletonList(other)));
        assertFalse(service.isExist(Collections.<ReleaseExist>emptyList()));
    }

    @Test
    void findByWorkIdAndParam() {
        release(1, 10, 100, 0);
        release(1, 11, 100, 0);
        long newest = release(1, 10, 100, 0).getId();
        release(1, 10, 101, 0);
        assertEquals(3, service.findByWorkId(10L).size());
        ReleaseDto param = service.get(newest);
        assertEquals(newest, service.findByParam(param).getId());
        param.setReceiverType(9);
        assertNull(service.findByParam(param));
    }

    @Test
    void getClassLastSubjectWorkId() {
        release(1, 10, 100, 300);
        release(1, 11, 100, 200);
        release(1, 12, 100, 100);
        assertEquals(10L, service.getClassLastSubjectWorkId(100, 3, 4, 1, 0));
        assertEquals(11L, service.getClassLastSubjectWorkId(100, 3, 4, 1, 10));
        assertNull(service.getClassLastSubjectWorkId(100, 3, 5, 1, 0));
    }

    @Test
    void deleteByIds() {
        ReleaseBaseDao dao = CONTEXT.getBean(ReleaseBaseDao.class);
        long first = release(1, 10, 100, 0).getId();
        long second = release(1, 11, 100, 0).getId();
        release(1, 12, 100, 0);
        assertEquals(0, dao.deleteByIds(Collections.emptyList()));
        assertEquals(2, dao.deleteByIds(Arrays.asList(first, second)));
        assertEquals(Collections.singletonList(12L), objectIds(service.list(new ReleaseListByMode())));
    }
}
