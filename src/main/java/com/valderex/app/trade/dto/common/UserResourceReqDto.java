package com.valderex.app.trade.dto.common;

import java.io.Serializable;

/**
 * The parent below which the signed-in user's resources are wanted.
 */
public class UserResourceReqDto implements Serializable {

    /**
     * The parent id is boxed, so it may be null; this class gives null no meaning of its own.
     */
    private Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
