/*
 * Carries one Long message id, null until set, to select the message whose detail is read.
 */
package com.valderex.app.trade.dto.message;

import java.io.Serializable;

/**
 * 消息详情请求
 */
public class YzMessageDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
