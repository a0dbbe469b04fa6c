/* A small replacement for the outside com.we.core framework, written for this project. */
package com.we.core.db.page;

import java.util.List;

import lombok.Getter;

/** One page of a list: currentPage counts from 1; mapped SQL reads start and pageSize. */
@Getter
public class Page<T> {
    private int currentPage;
    private int pageSize;
    private List<T> list;

    public Page(int currentPage, int pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    /** The row offset of this page. */
    public int getStart() {
        return (currentPage - 1) * pageSize;
    }

    public Page<T> setList(List<T> list) {
        this.list = list;
        return this;
    }
}
