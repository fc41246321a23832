/*
 * Carries version details read from a reply's data object. The response parser fills each field
 * from the JSON key of the same name, and parses versionCode from its text as an int.
 */
package com.talvetor.server.entity;

public class VersionInfo {
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String updateContent;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * The update notes, as the settings screen names them.
     */
    public String getUpdateInfo() {
        // Returns updateContent; no field is named updateInfo, so a reply key of that name is
        // never read into this object.
        return updateContent;
    }
}
