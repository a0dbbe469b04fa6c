package com.we.base.release.param;

import lombok.Data;

@Data
public class ReleaseAgentUpdateParam {
    private long id;
    private long workId;
    private long releaseId;
    private long taskId;
    private long userId;
    private long agentUserId;
    private long classId;
}
