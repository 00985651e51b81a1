/*
 * Text-only holder for one study-feed record, with every field a String. Readers use getters named
 * unlike the fields: getTitle is userName, getSubject is testName, getType is gateId, getTimeUnit
 * is complete and getDuration is timelag; the other fields have setters only.
 */
package com.cymefen.wordtutor.model;

/**
 * 学习动态（谁在背什么）的一条记录。
 */
public class RecordItem {

    private String id;
    private String userId;
    private String userName;
    private String testId;
    private String testName;
    private String gateId;
    private String time;
    private String complete;
    private String timestamp;
    /** 距今秒数 */
    private String timelag;
    private String status;

    public void setId(String id) { this.id = id; }

    public void setUserId(String userId) { this.userId = userId; }

    public void setUserName(String userName) { this.userName = userName; }
    public String getTitle() { return userName; }

    public void setTestId(String testId) { this.testId = testId; }

    public void setTestName(String testName) { this.testName = testName; }
    public String getSubject() { return testName; }

    public void setGateId(String gateId) { this.gateId = gateId; }
    public String getType() { return gateId; }

    public void setTime(String time) { this.time = time; }

    public void setComplete(String complete) { this.complete = complete; }
    public String getTimeUnit() { return complete; }

    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

    public void setTimelag(String timelag) { this.timelag = timelag; }
    /**
     * The seconds come back as raw text, so a caller needing a number must parse it.
     */
    public String getDuration() { return timelag; }

    public void setStatus(String status) { this.status = status; }
}
