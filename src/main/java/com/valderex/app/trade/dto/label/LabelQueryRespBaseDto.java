/*
 * Returns one label's fields as stored. createTime and updateTime are Strings, so their format is
 * whatever the producer wrote, and sorting them as text matches time order only when every value
 * uses the same fixed-width layout.
 */
package com.valderex.app.trade.dto.label;

import java.io.Serializable;

/**
 * 标签详情/列表行
 */
public class LabelQueryRespBaseDto implements Serializable {

    private Long id;
    private Long tenantId;
    private String name;
    /**
     * Integer type code, null until set, so unboxing it on a row where it was never filled throws
     * NullPointerException.
     */
    private Integer type;
    private String createTime;
    private String updateTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
