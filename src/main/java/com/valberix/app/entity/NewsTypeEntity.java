/*
 * Describes a category node that can nest: each instance holds its name, ids, order number, url,
 * icon and an optional list of child nodes of the same type, so instances form a tree. The
 * hasParent and hasChildren flags are stored separately from parentId and children, and nothing
 * here keeps them consistent with each other.
 */
package com.valberix.app.entity;

import java.io.Serializable;
import java.util.List;

public class NewsTypeEntity implements Serializable {
    private int resId;
    private String parentId;
    private boolean hasParent;
    private boolean hasChildren;
    private String catName;
    private int orderNo;
    private String catUrl;
    private String id;
    private String catIcon;
    /**
     * Null until setChildren runs. getChildren hands back this same list object, so changes made
     * through the returned list alter this node's children.
     */
    private List<NewsTypeEntity> children;

    public String getCatIcon() {
        return catIcon;
    }

    public void setCatIcon(String catIcon) {
        this.catIcon = catIcon;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * The only constructor. It sets catName alone, leaving the String ids, url, icon and children
     * null and the numbers 0.
     */
    public NewsTypeEntity(String catName) {
        this.catName = catName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }

    public boolean getHasParent() {
        return hasParent;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public boolean getHasChildren() {
        return hasChildren;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatUrl(String catUrl) {
        this.catUrl = catUrl;
    }

    public String getCatUrl() {
        return catUrl;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderNo() {
        return orderNo;
    }

    /**
     * Returns the same field as getHasParent; isHasChildren likewise mirrors getHasChildren, so
     * either name reads the same value.
     */
    public boolean isHasParent() {
        return hasParent;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public List<NewsTypeEntity> getChildren() {
        return children;
    }

    public void setChildren(List<NewsTypeEntity> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
