package com.we.base.release.param;

import lombok.Data;

@Data
public class ReleaseTaskList {
    private Long releaseId;
    /**
     * Null lists tasks in every state.
     */
    private Integer state;
    private String orderBy;
}
