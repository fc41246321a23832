package com.talvetor.server.entity;

/**
 * The contents of url.xml: the mode ("debug" or "release") and the server URL of each mode.
 */
public class UrlData {
    private String mode;
    private String debugUrl;
    private String releaseUrl;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDebugUrl() {
        return debugUrl;
    }

    public void setDebugUrl(String debugUrl) {
        this.debugUrl = debugUrl;
    }

    public String getReleaseUrl() {
        return releaseUrl;
    }

    public void setReleaseUrl(String releaseUrl) {
        this.releaseUrl = releaseUrl;
    }
}
