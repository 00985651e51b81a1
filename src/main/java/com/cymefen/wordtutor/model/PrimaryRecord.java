/*
 * Holder for one gate-word row. Some getters read fields under other names: getSerialKey and
 * getBookType both return testId, getOptionIds equals getWord, and getGate turns gateId into text.
 */
package com.cymefen.wordtutor.model;

/**
 * 关卡单词记录，题库数据库 uchome_wbookprimary_&lt;n&gt; 表的一行。
 */
public class PrimaryRecord {

    private Integer id;
    private Integer testId;
    private Integer gateId;
    private Integer wordId;
    private int sortOrder;
    /** 四个选项的单词ID，以 "," 连接（含引号） */
    private String word;

    public void setId(Integer id) { this.id = id; }

    public void setTestId(Integer testId) { this.testId = testId; }
    public Integer getSerialKey() { return testId; }
    public Integer getBookType() { return testId; }

    public void setGateId(Integer gateId) { this.gateId = gateId; }
    /**
     * String.valueOf on a null gateId gives the text "null" instead of failing.
     */
    public String getGate() { return String.valueOf(gateId); }

    public void setWordId(Integer wordId) { this.wordId = wordId; }
    public Integer getWordId() { return wordId; }

    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }

    public void setWord(String word) { this.word = word; }
    public String getWord() { return word; }
    public String getOptionIds() { return word; }
}
