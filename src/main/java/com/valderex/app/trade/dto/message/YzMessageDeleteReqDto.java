/*
 * Carries a list of Long message ids; the list may be null, empty or repeat an id, as nothing here
 * checks it.
 */
package com.valderex.app.trade.dto.message;

import java.io.Serializable;
import java.util.List;

/**
 * 消息 id 列表请求（删除、标记已读）
 */
public class YzMessageDeleteReqDto implements Serializable {

    private List<Long> ids;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
