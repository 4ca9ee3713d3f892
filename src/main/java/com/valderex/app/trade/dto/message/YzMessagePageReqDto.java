/*
 * Carries the page number and size, a message type and a list of org ids for the paged message
 * query.
 */
package com.valderex.app.trade.dto.message;

import java.io.Serializable;
import java.util.List;

/**
 * 消息分页查询请求（messageType 空：我的消息和通知公告；"2" 我的消息；"3" 通知公告）
 */
public class YzMessagePageReqDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * A String rather than an Integer, so the type codes are compared as text.
     */
    private String messageType;
    /**
     * A list of Long org ids; null and empty lists are passed on as given.
     */
    private List<Long> orgIds;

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

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }
}
