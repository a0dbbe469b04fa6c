package com.we.base.release.param;

import lombok.Data;

@Data
public class StudentTaskListParam {
    private long userId;
    /**
     * The result has one count per entry, in this order, including types with no tasks.
     */
    public int[] moduleTypes;
}
