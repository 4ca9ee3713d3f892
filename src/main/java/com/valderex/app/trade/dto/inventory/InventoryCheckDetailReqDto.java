/*
 * Holds the request for one stock count's detail view: id names the count, while itemName and the
 * paging fields are passed on exactly as set, with no checks here.
 */
package com.valderex.app.trade.dto.inventory;

import java.io.Serializable;

/**
 * A stock count and the page of its lines to show.
 */
public class InventoryCheckDetailReqDto implements Serializable {

    private Long id;
    private String itemName;
    /**
     * Paging fields are boxed Integer, so a caller can leave paging unset (null) rather than
     * sending 0.
     */
    private Integer pageNum;
    private Integer pageSize;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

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
}
