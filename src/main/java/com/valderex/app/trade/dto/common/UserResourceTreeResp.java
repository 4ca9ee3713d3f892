/*
 * Represents one node of a resource tree. Nesting comes from the child list, whose elements are
 * the same type, so a whole tree is a single object graph reached from its top node.
 */
package com.valderex.app.trade.dto.common;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the user's resource tree, with its children.
 */
public class UserResourceTreeResp implements Serializable {

    /**
     * id and parentId are Strings here, unlike the Long ids of UserComOperationDto, so numeric ids
     * are converted to text wherever nodes are built.
     */
    private String id;
    private String parentId;
    private String name;
    private String key;
    private String icon;
    /**
     * resType is a boxed Integer stored without a range check, so it may be null.
     */
    private Integer resType;
    private String restUrl;
    private String usedIcon;
    /**
     * child holds the node's children by reference, with no copy. A leaf may carry either null or
     * an empty list, so code that walks the tree should allow for both.
     */
    private List<UserResourceTreeResp> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getResType() {
        return resType;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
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

    public List<UserResourceTreeResp> getChild() {
        return child;
    }

    public void setChild(List<UserResourceTreeResp> child) {
        this.child = child;
    }
}
