/*
 * Carries the page number and size and two optional filters, a channel name and a status, for the
 * paged channel list.
 */
package com.valderex.app.trade.dto.marketInformationManage;

import java.io.Serializable;

/**
 * 营销渠道分页查询请求
 */
public class MarketChannelListReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * Boxed fields, so an unset filter stays null; how a name is matched is decided by the query
     * code, not here.
     */
    private String channelName;
    private Integer status;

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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
