/*
 * Plain holder for one new-word row; every field is written by its setter, and several have no
 * getter. Two getters read fields under other names.
 */
package com.cymefen.wordtutor.model;

/**
 * 生词本中的生词，newword.db 中 newword 表的一行。
 */
public class NewWord {

    /** 单词ID（w_id） */
    private int wordId;
    private int testId;
    private int gateId;
    private String word;
    private int classId;
    private String className;
    private int errorCount;
    private int state;
    private String phonetic;
    private String meaning;
    private String addTime;

    public void setWordId(int wordId) { this.wordId = wordId; }
    /**
     * getId returns wordId, the w_id value that NewWordRemover.removeById takes to delete the row.
     */
    public int getId() { return wordId; }

    public void setTestId(int testId) { this.testId = testId; }

    public void setGateId(int gateId) { this.gateId = gateId; }

    public void setWord(String word) { this.word = word; }
    public String getWord() { return word; }

    public void setClassId(int classId) { this.classId = classId; }
    public int getClassId() { return classId; }

    public void setClassName(String className) { this.className = className; }
    public String getClassName() { return className; }

    public void setErrorCount(int errorCount) { this.errorCount = errorCount; }
    /**
     * getCount returns errorCount, not a number of words.
     */
    public int getCount() { return errorCount; }

    public void setState(int state) { this.state = state; }

    public void setPhonetic(String phonetic) { this.phonetic = phonetic; }
    public String getPhonetic() { return phonetic; }

    public void setMeaning(String meaning) { this.meaning = meaning; }
    public String getMeaning() { return meaning; }

    /**
     * addTime is kept as the stored text, with no parsing.
     */
    public void setAddTime(String addTime) { this.addTime = addTime; }
}
