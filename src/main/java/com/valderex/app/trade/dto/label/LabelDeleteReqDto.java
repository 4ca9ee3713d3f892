/*
 * Carries only the id of the label to delete; it is null until set.
 */
package com.valderex.app.trade.dto.label;

import java.io.Serializable;

/**
 * 删除标签请求
 */
public class LabelDeleteReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
