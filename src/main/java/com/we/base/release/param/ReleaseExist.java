package com.we.base.release.param;

import lombok.Data;

@Data
public class ReleaseExist {
    private long senderId;
    private int senderType;
    private long objectId;
    private int objectType;
    private long receiverId;
    private int receiverType;
    private int productType;
    /**
     * termId takes part in the match: a copy of a stored release with another termId does not
     * exist.
     */
    private long termId;
    private long subjectId;
    private int moduleType;
}
