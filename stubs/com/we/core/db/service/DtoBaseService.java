/* A small replacement for the outside com.we.core framework, written for this project. */
package com.we.core.db.service;

import com.we.core.common.util.BeanUtil;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.entity.BaseEntity;
import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;
import org.springframework.util.ClassUtils;

import tk.mybatis.mapper.entity.Example;

/**
 * The generic service over one mapper D: params are copied into the entity E, rows are handed back
 * as the DTO T. E and T come from the subclass's type arguments.
 */
public abstract class DtoBaseService<D extends BaseMapper<E>, E extends BaseEntity, T> {
    @Autowired
    protected D dao;

    private final Class<E> entityClass;
    private final Class<T> dtoClass;

    @SuppressWarnings("unchecked")
    protected DtoBaseService() {
        Class<?>[] types = GenericTypeResolver.resolveTypeArguments(ClassUtils.getUserClass(getClass()), DtoBaseService.class);
        entityClass = (Class<E>) types[1];
        dtoClass = (Class<T>) types[2];
    }

    public T add(Object param) {
        E entity = copy(param, entityClass);
        entity.setCreateTime(new Date());
        entity.setUpdateTime(entity.getCreateTime());
        dao.insertSelective(entity);
        return copy(entity, dtoClass);
    }

    public List<T> batchAdd(List<?> paramList) {
        List<T> result = new ArrayList<>();
        for (Object param : paramList) {
            result.add(add(param));
        }
        return result;
    }

    public int update(Object param) {
        E entity = copy(param, entityClass);
        entity.setUpdateTime(new Date());
        return dao.updateByPrimaryKeySelective(entity);
    }

    public int batchUpdate(List<?> paramList) {
        int count = 0;
        for (Object param : paramList) {
            count += update(param);
        }
        return count;
    }

    public int delete(long id) {
        return dao.deleteByPrimaryKey(id);
    }

    public int batchDelete(List<Long> idList) {
        return idList.isEmpty() ? 0 : dao.deleteByIdList(idList);
    }

    public T get(long id) {
        return toDto(dao.selectByPrimaryKey(id));
    }

    /** The first row equal to the entity on all its non-null properties, or null. */
    public T get(E entity) {
        List<E> rows = dao.selectByRowBounds(entity, new RowBounds(0, 1));
        return rows.isEmpty() ? null : toDto(rows.get(0));
    }

    public List<T> list(List<Long> idList, Page page) {
        Example example = new Example(entityClass);
        example.createCriteria().andIn("id", idList);
        return list(example, page);
    }

    /** The keys are put into the SQL as column names, unchecked; the values are bound. */
    public List<T> list(Map<String, Object> columnToValue, Page page) {
        Example example = new Example(entityClass);
        Example.Criteria criteria = example.createCriteria();
        columnToValue.forEach((column, value) -> criteria.andCondition(column + " =", value));
        return list(example, page);
    }

    private List<T> list(Example example, Page page) {
        example.setOrderByClause("id");
        RowBounds rowBounds = page == null ? RowBounds.DEFAULT : new RowBounds(page.getStart(), page.getPageSize());
        List<T> result = new ArrayList<>();
        for (E entity : dao.selectByExampleAndRowBounds(example, rowBounds)) {
            result.add(toDto(entity));
        }
        return result;
    }

    private T toDto(E entity) {
        return entity == null ? null : copy(entity, dtoClass);
    }

    private static <C> C copy(Object source, Class<C> targetClass) {
        C target = BeanUtils.instantiateClass(targetClass);
        BeanUtil.copyProperties(source, target);
        return target;
    }
}
