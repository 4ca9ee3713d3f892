/*
 * Wraps a single Long id so that a detail lookup takes a request object; the id may be null.
 */
package com.valderex.app.trade.dto.announcement;

import java.io.Serializable;

/**
 * Names an announcement.
 */
public class AnnouncementQueryDetailReqDto implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
