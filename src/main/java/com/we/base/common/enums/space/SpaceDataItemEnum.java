package com.we.base.common.enums.space;

/**
 * Keys of the space data items, as in the map that countTeacherReviewNumber returns.
 */
public enum SpaceDataItemEnum {
    NUMBER_4_REVIEW_WORK("number4ReviewWork"),// 批阅作业次数
    NUMBER_4_REVIEW_PAPER("number4ReviewPaper");// 批阅试卷次数

    private final String key;

    SpaceDataItemEnum(String key) {
        this.key = key;
    }

    /**
     * The map key; tests compare these exact strings, so renaming one breaks them.
     */
    public String key() {
        return key;
    }
}
