/*
 * Carries a single Long channel id, null until set, for requests that act on one channel.
 */
package com.valderex.app.trade.dto.marketInformationManage;

import java.io.Serializable;

/**
 * 营销渠道 id 请求
 */
public class MarketChannelIdReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
