/*
 * Holds a channel's id with new code, name and remark; status is absent, so this form carries no
 * enabled state.
 */
package com.valderex.app.trade.dto.marketInformationManage;

import java.io.Serializable;

/**
 * 编辑营销渠道请求
 */
public class MarketChannelEditReqDto implements Serializable {

    /**
     * Selects the channel to change; the other fields are the replacement values.
     */
    private Long id;
    private String channelCode;
    private String channelName;
    private String remark;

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
}
