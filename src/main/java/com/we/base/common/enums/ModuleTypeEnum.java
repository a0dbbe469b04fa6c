package com.we.base.common.enums;

/**
 * 模块类型: the module_type of a release and its tasks.
 */
public enum ModuleTypeEnum {
    EXAMINATION_PAPER(2);// 试卷

    private final int key;

    ModuleTypeEnum(int key) {
        this.key = key;
    }

    /**
     * Stored as module_type; countTeacherReviewNumber counts tasks of this type as papers, not
     * work.
     */
    public int intKey() {
        return key;
    }
}
