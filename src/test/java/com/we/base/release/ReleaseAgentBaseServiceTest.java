package com.we.base.release;

import com.we.base.release.dto.ReleaseAgentDto;
import com.we.base.release.param.ReleaseAgentAddParam;
import com.we.base.release.param.ReleaseAgentSearchParam;
import com.we.base.release.param.ReleaseAgentUpdateParam;
import com.we.base.release.service.ReleaseAgentBaseService;
import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ReleaseAgentBaseServiceTest extends ContextTest {
    private final ReleaseAgentBaseService service = CONTEXT.getBean(ReleaseAgentBaseService.class);

    /**
     * workId is always 7 and agentUserId is userId + 100, so user 9 reads back 109.
     */
    private static ReleaseAgentAddParam agent(long userId, long classId) {
        ReleaseAgentAddParam param = new ReleaseAgentAddParam();
        param.setWorkId(7);
        param.setUserId(userId);
        param.setAgentUserId(userId + 100);
        param.setClassId(classId);
        return param;
    }

    /** Adds agents of users 1..n in class 5, then of user 1 in class 6. */
    private List<Long> addAgents(int n) {
        // Rows go in this order, so ids are users 1..n, then user 1 again in class 6.
        List<ReleaseAgentAddParam> params = new ArrayList<>();
        for (int userId = 1; userId <= n; userId++) {
            params.add(agent(userId, 5));
        }
        params.add(agent(1, 6));
        return service.addBatch(params).stream().map(ReleaseAgentDto::getId).collect(Collectors.toList());
    }

    private static List<Long> userIds(List<ReleaseAgentDto> rows) {
        return rows.stream().map(ReleaseAgentDto::getUserId).collect(Collectors.toList());
    }

    @Test
    void addOneAndBatch() {
        assertEquals(109, service.get(service.addOne(agent(9, 5)).getId()).getAgentUserId());
        // Rows come back in insertion order: users 1, 2, then 1 of class 6.
        assertEquals(Arrays.asList(1L, 2L, 1L), userIds(service.list(addAgents(2), null)));
    }

    @Test
    void updateOneAndBatch() {
        List<Long> ids = addAgents(2);
        ReleaseAgentUpdateParam update = new ReleaseAgentUpdateParam();
        update.setId(ids.get(0));
        update.setUserId(50);
        assertEquals(1, service.updateOne(update));
        ReleaseAgentDto row = service.get(ids.get(0));
        assertEquals(50, row.getUserId());
        // The unset classId of the update param overwrote 5 with 0.
        assertEquals(0, row.getClassId());
        ReleaseAgentUpdateParam other = new ReleaseAgentUpdateParam();
        other.setId(ids.get(1));
        other.setClassId(8);
        // updateBatch sums the rows changed over both params: 1 + 1.
        assertEquals(2, service.updateBatch(Arrays.asList(update, other)));
        assertEquals(8, service.get(ids.get(1)).getClassId());
    }

    @Test
    void deleteOneAndList() {
        List<Long> ids = addAgents(2);
        // longValue() selects the single-id overload.
        assertEquals(1, service.delete(ids.get(0).longValue()));
        assertEquals(0, service.delete(Collections.emptyList()));
        // Three ids, one already gone, so 2.
        assertEquals(2, service.delete(ids));
        assertTrue(service.list(ids, null).isEmpty());
    }

    @Test
    void listByIdsAndColumnMap() {
        List<Long> ids = addAgents(3);
        assertEquals(Arrays.asList(2L, 3L), userIds(service.list(ids.subList(1, 3), null)));
        // Four rows (users 1, 2, 3, then 1 in class 6); page 2 of size 2 starts at offset 2: users
        // 3, 1.
        assertEquals(Arrays.asList(3L, 1L), userIds(service.list(ids, new Page(2, 2))));
        // The key is the column name, class_id, not the property name.
        Map<String, Object> columns = Collections.singletonMap("class_id", 5);
        assertEquals(Arrays.asList(1L, 2L, 3L), userIds(service.list(columns, null)));
        // Page 2 of size 1 is offset 1: user 2.
        assertEquals(Collections.singletonList(2L), userIds(service.list(columns, new Page(2, 1))));
    }

    @Test
    void searchByParam() {
        addAgents(3);
        ReleaseAgentSearchParam param = new ReleaseAgentSearchParam();
        param.setUserId(1L);
        // User 1 has a row in class 5 and one in class 6.
        assertEquals(2, service.list(param).size());
        param.setUserId(null);
        param.setClassId(5L);
        assertEquals(Arrays.asList(1L, 2L, 3L), userIds(service.list(param)));
        // Page 2 of size 2 over users 1, 2, 3 leaves only user 3.
        assertEquals(Collections.singletonList(3L), userIds(service.list(param, new Page(2, 2)).getList()));
    }
}
