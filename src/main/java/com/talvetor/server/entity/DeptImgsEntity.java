/*
 * Plain holder whose fields serve two unrelated uses.
 */
package com.talvetor.server.entity;

/**
 * A department image, and also a name/value row of the fee screens.
 */
public class DeptImgsEntity {
    /**
     * Set only when the instance is used as a department image, and left null for name/value rows.
     */
    private String imageUrl;
    private String name;
    /**
     * Kept as a string, so numeric values are not parsed or formatted here.
     */
    private String value;
    /**
     * An int that defaults to 0 when it is not set.
     */
    private int index;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
