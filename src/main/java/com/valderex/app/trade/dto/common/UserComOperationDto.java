/*
 * Holds one common-operation entry: a chosen resource with its display name, route and REST
 * addresses and icon, plus the id of its saved record.
 */
package com.valderex.app.trade.dto.common;

import java.io.Serializable;

/**
 * A common operation of a user: the resource chosen and its saved record id (relationId).
 */
public class UserComOperationDto implements Serializable {

    /**
     * relationId identifies the saved record and resourceId identifies the resource itself. They
     * are independent Longs, and either may be null.
     */
    private Long relationId;
    private Long resourceId;
    private String name;
    /**
     * routeUrl and restUrl are two separate address strings, and neither is validated here.
     */
    private String routeUrl;
    private String restUrl;
    private String usedIcon;

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public String getRestUrl() {
        return restUrl;
    }

    public void setRestUrl(String restUrl) {
        this.restUrl = restUrl;
    }

    public String getUsedIcon() {
        return usedIcon;
    }

    public void setUsedIcon(String usedIcon) {
        this.usedIcon = usedIcon;
    }
}
