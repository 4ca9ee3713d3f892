/*
 * Holds a new label's tenant, name and type, all null until set. Because type is an Integer,
 * comparing it with 0 using == on an unset object throws NullPointerException.
 */
package com.valderex.app.trade.dto.label;

import java.io.Serializable;

/**
 * 新增标签请求（type 0 商品标签，其他为客户标签）
 */
public class LabelAddReqDto implements Serializable {

    private Long tenantId;
    private String name;
    private Integer type;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
