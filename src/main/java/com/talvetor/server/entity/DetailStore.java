/*
 * Pairs a user id with a detail string, and neither field is validated.
 */
package com.talvetor.server.entity;

public class DetailStore {
    private String userId;
    private String detail;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
