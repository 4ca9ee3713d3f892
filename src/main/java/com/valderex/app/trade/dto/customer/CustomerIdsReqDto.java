/*
 * Asks for one page of customers chosen by an id list; pageNum and pageSize have no defaults here.
 */
package com.valderex.app.trade.dto.customer;

import java.io.Serializable;
import java.util.List;

/**
 * Page query of customers by id.
 */
public class CustomerIdsReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * A List keeps duplicates and order as given. Null and an empty list are both possible, and
     * this class does not tell them apart.
     */
    private List<Long> ids;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
