package com.we.base.release.dto;

import lombok.Data;

@Data
public class ReleaseAgentDto {
    private Long id;
    private long workId;
    private long releaseId;
    private long taskId;
    private long userId;
    private long agentUserId;
    private long classId;
}
