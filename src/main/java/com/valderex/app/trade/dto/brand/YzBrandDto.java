/*
 * Holds one brand as four Strings: id, code, name and logo.
 */
package com.valderex.app.trade.dto.brand;

import java.io.Serializable;

/**
 * A brand.
 */
public class YzBrandDto implements Serializable {

    /**
     * The id is a String here, unlike the Long ids of the receipt and policy classes, so it is
     * passed around as text and must not be parsed as a number without a check.
     */
    private String id;
    private String code;
    private String name;
    private String logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
