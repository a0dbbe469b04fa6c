package com.we.base.release.param;

import lombok.Data;

/**
 * Boxed; null fields filter nothing, so an empty instance lists every release.
 */
@Data
public class ReleaseListByMode {
    private Long senderId;
    private Long receiverId;
    private Integer objectType;
    private Integer moduleType;
}
