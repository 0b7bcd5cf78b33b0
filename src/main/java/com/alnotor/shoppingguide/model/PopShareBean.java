/*
 * Holds one list item like PopMoreBean plus an int icon field: a type code, icon value, display
 * name, int visibility value and click-target string. Accessors set and return each field
 * unchanged with no checks, so zero or negative ints and null strings are kept as given.
 */
package com.alnotor.shoppingguide.model;

public class PopShareBean {
    private int itemType;
    private int itemIcon;
    private String itemName;
    private int isVisible;
    private String clickUrl;

    public String getClickUrl() {
        return clickUrl;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
