/*
 * Holder for one rank entry; time is text, and getType returns the Integer as set, so a null type
 * reaches callers unchanged.
 */
package com.cymefen.wordtutor.model;

/**
 * 排行榜的一条记录；类型 0 单词日榜、1 关卡日榜、2 单词周榜、3 关卡周榜。
 */
public class WordDayRecord {

    private Integer type;
    private String time;
    private String name;

    public void setType(Integer type) { this.type = type; }
    public Integer getType() { return type; }

    public void setTime(String time) { this.time = time; }
    public String getTime() { return time; }

    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
}
