package com.we.base.release.param;

import lombok.Data;

/**
 * Every field is a primitive long, so an unset one is 0, never null.
 */
@Data
public class ReleaseAgentAddParam {
    private long workId;
    private long releaseId;
    private long taskId;
    private long userId;
    private long agentUserId;
    private long classId;
}
