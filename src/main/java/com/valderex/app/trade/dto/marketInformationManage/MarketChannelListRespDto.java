/*
 * Wraps one page of channel details with its page number, size and total row count.
 */
package com.valderex.app.trade.dto.marketInformationManage;

import java.io.Serializable;
import java.util.List;

/**
 * 营销渠道分页结果
 */
public class MarketChannelListRespDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * Unlike the activity page result there is no page count field; a reader derives it, e.g.
     * total 21 with pageSize 10 gives 3 pages by ceiling division.
     */
    private Long total;
    private List<MarketChannelDetailRespDto> list;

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

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<MarketChannelDetailRespDto> getList() {
        return list;
    }

    public void setList(List<MarketChannelDetailRespDto> list) {
        this.list = list;
    }
}
