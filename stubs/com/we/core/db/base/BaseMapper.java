/* A small replacement for the outside com.we.core framework, written for this project. */
package com.we.core.db.base;

import tk.mybatis.mapper.additional.idlist.IdListMapper;
import tk.mybatis.mapper.common.Mapper;

/** A mapper with tk.mybatis' generic SQL for the entity, by its javax.persistence annotations. */
public interface BaseMapper<T> extends Mapper<T>, IdListMapper<T, Long> {
}
