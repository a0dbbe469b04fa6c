/*
 * Maps one row of br_release: who sent which object to which receiver, for which product line,
 * term, subject and module, with release and end times. Lombok generates accessors and equality
 * that includes the BaseEntity fields.
 */
package com.we.base.release.entity;

import com.we.base.release.param.ReleaseExist;
import com.we.core.common.util.BeanUtil;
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
@Table(name = "br_release")
public class ReleaseEntity extends BaseEntity {

    /**
     * Declared explicitly because the copying constructor below removes the implicit one, and JPA
     * needs a no-argument constructor.
     */
    public ReleaseEntity () {
    }

    /**
     * Copies properties from a ReleaseExist parameter onto this new entity, with the parameter as
     * source and this entity as target.
     */
    public ReleaseEntity(ReleaseExist param) {
        BeanUtil.copyProperties(param, this);
    }

    @Column
    private long senderId;// 发送人

    @Column
    private int senderType;// 发送人 类型

    @Column
    private long objectId;// 发布物id

    @Column
    private int objectType;// 发布物类型

    @Column
    private long receiverId;// 接收人

    @Column
    private int receiverType;// 接收人类型

    @Column
    private int productType;// 产品线 类型

    @Column
    private Date releaseTime;// 下发时间

    @Column
    private Date endTime;// 截止时间

    /** 扩展字段 1 **/
    @Column
    private String extend1;

   /** 扩展字段 2 **/
    @Column
    private String extend2;
    

    @Column
    private long termId;
    
    @Column
    private long subjectId;

    @Column
    private int moduleType;
}
