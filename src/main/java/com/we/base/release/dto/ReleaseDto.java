package com.we.base.release.dto;

import java.util.Date;

import lombok.Data;

@Data
public class ReleaseDto {
    private Long id;
    private long senderId;
    private int senderType;
    private long objectId;
    private int objectType;
    private long receiverId;
    private int receiverType;
    private int productType;
    /**
     * getClassLastSubjectWorkId picks by this time: of releases at 300, 200 and 100 seconds, the
     * first is latest.
     */
    private Date releaseTime;
    private Date endTime;
    private String extend1;
    private String extend2;
    private long termId;
    private long subjectId;
    private int moduleType;
}
