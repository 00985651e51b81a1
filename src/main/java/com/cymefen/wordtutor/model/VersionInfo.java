/*
 * Holder for the newest version on the server; getVersionCode unboxes version, so it throws
 * NullPointerException until setVersion has stored a value.
 */
package com.cymefen.wordtutor.model;

/**
 * 服务器上的最新版本信息。
 */
public class VersionInfo {

    private Integer version;
    private String description;

    public void setVersion(Integer version) { this.version = version; }
    public int getVersionCode() { return version.intValue(); }

    public void setDescription(String description) { this.description = description; }
    public String getUpdateNotes() { return description; }
}
