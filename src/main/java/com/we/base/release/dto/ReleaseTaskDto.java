package com.we.base.release.dto;

import java.util.Date;

import lombok.Data;

@Data
public class ReleaseTaskDto {
    private Long id;
    private String name;
    private long releaseId;
    private int objectType;
    private long userId;
    private int stateType;
    private int state;
    /**
     * updatResetState sets this back to null; a task counts as pending disposal only with state 0
     * and this set.
     */
    private Date subTime;
    private int productType;
    private int useTime;
    private String extend1;
    private String extend2;
    private int extend3;
    private int extend4;
    private long extend5;
    private long termId;
    private long subjectId;
    private int moduleType;
}
