package com.we.base.release.param;

import lombok.Data;

/**
 * Boxed so that a null field drops out of the search; only classId 5 set matches every row of
 * class 5.
 */
@Data
public class ReleaseAgentSearchParam {
    private Long workId;
    private Long releaseId;
    private Long taskId;
    private Long userId;
    private Long agentUserId;
    private Long classId;
}
