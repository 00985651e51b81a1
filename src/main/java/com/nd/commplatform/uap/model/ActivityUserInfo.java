package com.nd.commplatform.uap.model;

/**
 * A user named in an activity: uin, display name and portrait checksum.
 */
public class ActivityUserInfo {

    protected String uin;
    protected String name;
    protected String checksum;

    public String getUin() {
        return uin;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
