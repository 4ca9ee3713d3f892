/*
 * Holds one page of point ledger rows with its page number, page size, page count and total row
 * count. The counts are stored as given, not derived from the list.
 */
package com.valderex.app.trade.dto.point.myPoint;

import java.io.Serializable;
import java.util.List;

/**
 * A page of point movements.
 */
public class GuanMyPointDetailRespDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * The page count is set apart from total and pageSize, so nothing here keeps it equal to total
     * divided by pageSize rounded up, as in 45 rows at 20 a page making 3 pages.
     */
    private Integer pages;
    private Long total;
    private List<GuanMyPointDetailBaseRespDto> list;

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

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<GuanMyPointDetailBaseRespDto> getList() {
        return list;
    }

    public void setList(List<GuanMyPointDetailBaseRespDto> list) {
        this.list = list;
    }
}
