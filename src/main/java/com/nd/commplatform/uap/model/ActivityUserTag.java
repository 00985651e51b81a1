package com.nd.commplatform.uap.model;

/**
 * A user tag of an activity's message: uin, the tag's display text, portrait checksum and
 * whether the tag is an action.
 */
public class ActivityUserTag {

    protected String uin;
    protected String displayText;
    protected String checksum;
    protected boolean enabled;

    public String getUin() {
        return uin;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
