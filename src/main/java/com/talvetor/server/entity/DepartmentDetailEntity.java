/*
 * Holds a department's name, detail text and an integer status.
 */
package com.talvetor.server.entity;

public class DepartmentDetailEntity {
    private String name;
    private String detail;
    /**
     * The status is a bare int that defaults to 0, and its values are not interpreted here.
     */
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
