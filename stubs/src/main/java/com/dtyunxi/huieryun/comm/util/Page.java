package com.dtyunxi.huieryun.comm.util;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the platform message store's page: the records found, their total count and the
 * page size the store was asked for, which a page of records (pagehelper's Page, as the message
 * store answers a paged query) brings along with it.
 */
@Data
public class Page<T> implements Serializable {

    private List<T> result;
    private int totalCount;
    private int pageSize;

    public void setResult(List<T> result) {
        this.result = result;
        if (result instanceof com.github.pagehelper.Page) {
            pageSize = ((com.github.pagehelper.Page<?>) result).getPageSize();
        }
    }
}
