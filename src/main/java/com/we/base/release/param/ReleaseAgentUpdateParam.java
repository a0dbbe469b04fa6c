package com.we.base.release.param;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** The row to update, by id, with all the add param's columns. */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReleaseAgentUpdateParam extends ReleaseAgentAddParam {
    /**
     * The inherited fields are primitive, so an unset one is written as 0; updateOneAndBatch sees
     * classId become 0.
     */
    private long id;
}
