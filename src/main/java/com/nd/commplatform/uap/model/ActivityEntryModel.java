/*
 * Mutable holder for one activity entry: setters store values as given and getters return them,
 * with no checks and no defaults beyond Java's (0 and null).
 */
package com.nd.commplatform.uap.model;

/**
 * One translated activity entry: its type, the user who sent it, send time and description.
 */
public class ActivityEntryModel {

    protected int type;
    protected String time;
    protected String description;
    /**
     * The setter keeps the caller's ActivityUserInfo reference, so later changes to that object
     * show here.
     */
    protected ActivityUserInfo userInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ActivityUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ActivityUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
