/*
 * Models one catalog node that nests child nodes of the same type, so a whole tree is one object
 * graph reached from its roots. parentId repeats the link in the upward direction as an id string.
 */
package com.valderex.app.trade.dto.price;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the catalog tree, with its children.
 */
public class CatalogListRespDto implements Serializable {

    /**
     * Ids are Strings, so matching a parentId to a node's id means String equality, not numeric
     * comparison.
     */
    private String id;
    private String parentId;
    private String name;
    private Integer level;
    private Integer sort;
    /**
     * isFinal is an Integer flag whose values this class does not define; level and sort are
     * likewise stored as given.
     */
    private Integer isFinal;
    private List<CatalogListRespDto> children;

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

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getIsFinal() {
        return isFinal;
    }

    public void setIsFinal(Integer isFinal) {
        this.isFinal = isFinal;
    }

    public List<CatalogListRespDto> getChildren() {
        return children;
    }

    public void setChildren(List<CatalogListRespDto> children) {
        this.children = children;
    }
}
