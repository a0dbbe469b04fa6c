package com.we.base.release;

import com.we.base.release.dao.ReleaseBaseDao;
import com.we.base.release.dto.ReleaseDto;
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

    private List<Long> objectIds(List<ReleaseDto> releases) {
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
        long id = release(1, 10, 100, 0);
        assertEquals(100, service.get(id).getReceiverId());
        // An id with no row gives null.
        assertNull(service.get(id + 1));
    }

    @Test
    void deleteRelease() {
        release(1, 10, 100, 0);
        release(1, 10, 101, 0);
        release(1, 11, 100, 0);
        release(1, 12, 100, 0);
        // Only the release of object 10 to receiver 100 goes; the one to 101 stays for the next
        // call.
        assertEquals(1, service.deleteRelease(condition(10, 100L)));
        assertEquals(1, service.deleteRelease(condition(10, null)));
        // Receiver 999 matches nothing, so object 12 survives.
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
        // Sender 2's release is filtered out; page 2 of size 2 over objects 10..14 starts at
        // offset 2: 12, 13.
        assertEquals(Arrays.asList(12L, 13L), objectIds(service.list(mode, new Page(2, 2)).getList()));
    }

    @Test
    void listReleasePendingDisposal() {
        ReleaseTaskBaseService tasks = CONTEXT.getBean(ReleaseTaskBaseService.class);
        Date now = new Date();
        // Pending needs a task with state 0 and a subTime: 10 qualifies, 11 lacks subTime, 12 has
        // state 1.
        tasks.add(task(release(1, 10, 100, 0), 5, 0, now));
        tasks.add(task(release(1, 11, 100, 0), 5, 0, null));
        tasks.add(task(release(1, 12, 100, 0), 5, 1, now));
        // One done and one pending task: the release shows once, after 10.
        long both = release(1, 13, 100, 0);
        tasks.add(task(both, 5, 1, now));
        tasks.add(task(both, 6, 0, now));
        ReleaseListByMode mode = new ReleaseListByMode();
        assertEquals(Arrays.asList(10L, 13L), objectIds(service.listReleasePendingDisposal(mode, new Page(1, 9)).getList()));
        // Page 2 of size 1 is the second pending release, 13.
        assertEquals(Collections.singletonList(13L), objectIds(service.listReleasePendingDisposal(mode, new Page(2, 1)).getList()));
    }

    @Test
    void isExist() {
        ReleaseExist exist = new ReleaseExist();
        // Copies every matching property from a stored release, so all fields agree.
        BeanUtil.copyProperties(service.get(release(1, 10, 100, 0)), exist);
        assertTrue(service.isExist(exist));
        ReleaseExist other = new ReleaseExist();
        BeanUtil.copyProperties(exist, other);
        other.setTermId(9);
        assertFalse(service.isExist(other));
        // The list form is true when any element exists and false when the list is empty.
        assertTrue(service.isExist(Arrays.asList(other, exist)));
        assertFalse(service.isExist(Collections.singletonList(other)));
        assertFalse(service.isExist(Collections.<ReleaseExist>emptyList()));
    }

    @Test
    void findByWorkIdAndParam() {
        release(1, 10, 100, 0);
        release(1, 11, 100, 0);
        // Same object and receiver as the first release; findByParam returns this later one.
        long newest = release(1, 10, 100, 0);
        release(1, 10, 101, 0);
        // Object 10 has three releases across both receivers.
        assertEquals(3, service.findByWorkId(10L).size());
        ReleaseDto param = service.get(newest);
        assertEquals(newest, service.findByParam(param).getId());
        // receiverType takes part in the match, so changing it finds nothing.
        param.setReceiverType(9);
        assertNull(service.findByParam(param));
    }

    @Test
    void getClassLastSubjectWorkId() {
        // Release times 300, 200 and 100 seconds; object 10 is the latest.
        release(1, 10, 100, 300);
        release(1, 11, 100, 200);
        release(1, 12, 100, 100);
        assertEquals(10L, service.getClassLastSubjectWorkId(100, 3, 4, 1, 0));
        // With 10 as the last argument the result is 11, the next latest.
        assertEquals(11L, service.getClassLastSubjectWorkId(100, 3, 4, 1, 10));
        // No release with module 5 gives null.
        assertNull(service.getClassLastSubjectWorkId(100, 3, 5, 1, 0));
    }

    @Test
    void deleteByIds() {
        ReleaseBaseDao dao = CONTEXT.getBean(ReleaseBaseDao.class);
        List<Long> ids = Arrays.asList(release(1, 10, 100, 0), release(1, 11, 100, 0));
        release(1, 12, 100, 0);
        // An empty id list deletes nothing and returns 0.
        assertEquals(0, dao.deleteByIds(Collections.emptyList()));
        assertEquals(2, dao.deleteByIds(ids));
        assertEquals(Collections.singletonList(12L), objectIds(service.list(new ReleaseListByMode())));
    }
}
