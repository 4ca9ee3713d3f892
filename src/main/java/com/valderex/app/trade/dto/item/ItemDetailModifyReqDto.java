package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * The item's detail text as sent with a modify request.
 */
public class ItemDetailModifyReqDto implements Serializable {

    /**
     * ItemDetailResDto returns the detail as ItemDetailBaseDto without an id, so a modify request
     * built from a read leaves this null.
     */
    private Long id;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
