package com.we.base.release.param;

import lombok.Data;

/**
 * With only userId set, the user's tasks of every release are listed.
 */
@Data
public class ReleaseTaskStaticList {
    private Long releaseId;
    private Long userId;
    private Long subjectId;
}
