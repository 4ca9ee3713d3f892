package com.dtyunxi.util;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Stand-in helper: one page of the records a centre stand-in found, as the callers expect it
 * (pages count from 1; a missing page number or size means the first page of 10).
 */
public final class PageData {

    private PageData() {
    }

    public static <T> PageInfo<T> of(List<T> all, Integer pageNum, Integer pageSize) {
        int num = pageNum == null || pageNum < 1 ? 1 : pageNum;
        int size = pageSize == null || pageSize < 1 ? 10 : pageSize;
        Page<T> page = new Page<>(num, size);
        page.setTotal(all.size());
        int from = Math.min((num - 1) * size, all.size());
        page.addAll(all.subList(from, Math.min(from + size, all.size())));
        return new PageInfo<>(page);
    }
}
