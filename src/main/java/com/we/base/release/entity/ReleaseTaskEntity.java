/*
 * Maps one row of br_release_task, one user's task under a release, holding answer state, review
 * state, submission time, time used, term, subject and module, plus five spare extension columns
 * of mixed types.
 */
package com.we.base.release.entity;

import com.we.core.db.entity.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "br_release_task")
public class ReleaseTaskEntity extends BaseEntity {
    @Column
    private String name;

    @Column
    private long releaseId;

    @Column
    private int objectType;

    @Column
    private long userId;

    /**
     * Kept apart from state below, matching the separate updateState and updateStateType mapper
     * calls.
     */
    @Column
    private int stateType;// 作答状态

    @Column
    private int state;// 批阅状态

    @Column
    private Date subTime;// 提交时间

    @Column
    private int productType;// 产品线 类型分区

    @Column
    private int useTime;// 作答用时

    /** 扩展字段 1 **/
    @Column
    private String extend1;

    /** 扩展字段 2 **/
    @Column
    private String extend2;

    /** 扩展字段 3 **/
    @Column
    private int extend3;

    /** 扩展字段 4 **/
    @Column
    private int extend4;

    /** 扩展字段 5 **/
    @Column
    private long extend5;

    @Column
    private long termId;

    @Column
    private long subjectId;

    @Column
    private int moduleType;
}
