/*
 * Holds four session strings through plain getters and setters, with no checks or defaults.
 * HttpClientImpl.currentUser fills a new one on each call from its in-memory session, and sets
 * token and sessionId to the same authentication value.
 */
package com.talvetor.server.entity;

/**
 * The signed-in session: user id, account name, token and session id.
 */
public class UserData {
    private String userId;
    private String username;
    private String token;
    private String sessionId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
