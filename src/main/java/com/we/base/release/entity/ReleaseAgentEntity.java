/*
 * Maps one row of br_release_agent, linking a work, its release, the release task, a class and a
 * user to an agent user; Lombok generates accessors, and equality includes inherited BaseEntity
 * fields.
 */
package com.we.base.release.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "br_release_agent")
public class ReleaseAgentEntity extends BaseEntity {
    /** 作业 **/
    @Column
    private long workId;

    /** 发布 **/
    @Column
    private long releaseId;

    /** 发布任务 **/
    @Column
    private long taskId;

    /** 用户 **/
    @Column
    private long userId;

    /** 代理用户 **/
    @Column
    private long agentUserId;

    /** 班级 **/
    @Column
    private long classId;

}
