/*
 * A code paired with an integer level.
 */
package com.talvetor.server.entity;

public class OrganEntity {
    private String code;
    /**
     * Defaults to 0, and its values are not interpreted here.
     */
    private int level;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
