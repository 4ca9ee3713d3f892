/*
 * Carries only the id of the label whose detail is requested; it is null until set.
 */
package com.valderex.app.trade.dto.label;

import java.io.Serializable;

/**
 * 标签详情请求
 */
public class LabelQueryDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
