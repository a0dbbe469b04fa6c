/* A small replacement for the outside com.we.core framework, written for this project. */
package com.we.core.db.service;

import com.we.core.db.base.BaseMapper;
import com.we.core.db.entity.BaseEntity;

public abstract class DtoBaseServiceImpl<D extends BaseMapper<E>, E extends BaseEntity, T> extends DtoBaseService<D, E, T> {
}
