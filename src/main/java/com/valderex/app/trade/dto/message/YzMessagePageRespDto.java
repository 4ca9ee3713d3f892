/*
 * Wraps one page of message rows with its page number, size and total count.
 */
package com.valderex.app.trade.dto.message;

import java.io.Serializable;
import java.util.List;

/**
 * 消息分页结果
 */
public class YzMessagePageRespDto implements Serializable {

    private Integer pageNum;
    private Integer pageSize;
    /**
     * total is an Integer here, where the activity and channel page results use Long, so it holds
     * counts only up to 2147483647.
     */
    private Integer total;
    private List<YzMessageDto> list;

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

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<YzMessageDto> getList() {
        return list;
    }

    public void setList(List<YzMessageDto> list) {
        this.list = list;
    }
}
