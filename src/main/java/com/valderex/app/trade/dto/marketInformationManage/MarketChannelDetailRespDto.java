/*
 * Returns one marketing channel with its id, code, name, remark and status; it is also the row
 * type of the paged channel list.
 */
package com.valderex.app.trade.dto.marketInformationManage;

import java.io.Serializable;

/**
 * 营销渠道详情（status 1 启用，0 禁用）
 */
public class MarketChannelDetailRespDto implements Serializable {

    /**
     * The same Long id that the edit and id requests carry.
     */
    private Long id;
    private String channelCode;
    private String channelName;
    private String remark;
    /**
     * Boxed Integer, so null is possible; values other than the two described above are not
     * rejected here.
     */
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
