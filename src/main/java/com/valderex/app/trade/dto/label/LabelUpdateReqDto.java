/*
 * Holds the id of the label to change plus its new tenant, name and type, all null until set. The
 * class does not say which may be left null, and it has no link to LabelAddReqDto even though it
 * shares three fields with it.
 */
package com.valderex.app.trade.dto.label;

import java.io.Serializable;

/**
 * 修改标签请求
 */
public class LabelUpdateReqDto implements Serializable {

    private Long id;
    private Long tenantId;
    private String name;
    private Integer type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
