package com.we.base.release.param;

import lombok.Data;

@Data
public class ReleaseDelete {
    private long objectId;
    private int objectType;
    /**
     * Null matches the object's releases to any receiver; a receiver with no release deletes
     * nothing.
     */
    private Long receiverId;
}
