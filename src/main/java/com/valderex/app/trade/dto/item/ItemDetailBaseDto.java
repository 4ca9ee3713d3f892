/*
 * Wraps the item's detail text in one object shared by ItemAddReqDto and ItemDetailResDto; it
 * holds no id.
 */
package com.valderex.app.trade.dto.item;

import java.io.Serializable;

/**
 * The item's rich detail text.
 */
public class ItemDetailBaseDto implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
