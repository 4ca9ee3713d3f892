/*
 * Holds one message row for display, with every value but the read flag already as text.
 */
package com.valderex.app.trade.dto.message;

import java.io.Serializable;

/**
 * 消息列表行（sign：已读状态）
 */
public class YzMessageDto implements Serializable {

    /**
     * id is a String here, while the detail and delete requests take Long ids, so a caller
     * converts between the two.
     */
    private String id;
    private String titleName;
    private String content;
    /**
     * date is preformatted text, not a Date, so it cannot be compared or sorted as a time without
     * parsing.
     */
    private String date;
    private String orgName;
    private Integer sign;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Integer getSign() {
        return sign;
    }

    public void setSign(Integer sign) {
        this.sign = sign;
    }
}
