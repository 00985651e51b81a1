/*
 * Holder for one word row with several alias getters: getWord, getName and getSpelling all return
 * word, while getMeaning, getDetail and getTranslation all return meaning. soundFile and note have
 * setters only.
 */
package com.cymefen.wordtutor.model;

/**
 * 单词信息，题库数据库 uchome_wtotal_&lt;n&gt; 表的一行。
 */
public class WordEntry {

    private Integer id;
    private String word;
    private String phonetic;
    private String meaning;
    private String example;
    /** 例句ID，逗号分隔（uchome_dwebsentence_&lt;n&gt;） */
    private String sentenceIds;
    private String soundFile;
    private String note;

    public void setId(Integer id) { this.id = id; }
    /**
     * getId unboxes id, so it throws NullPointerException before setId has stored a value.
     */
    public int getId() { return id.intValue(); }

    public void setWord(String word) { this.word = word; }
    public String getWord() { return word; }
    public String getName() { return word; }
    public String getSpelling() { return word; }

    public void setPhonetic(String phonetic) { this.phonetic = phonetic; }
    public String getPhonetic() { return phonetic; }

    public void setMeaning(String meaning) { this.meaning = meaning; }
    public String getMeaning() { return meaning; }
    public String getDetail() { return meaning; }
    public String getTranslation() { return meaning; }

    public void setExample(String example) { this.example = example; }
    public String getExample() { return example; }

    public void setSentenceIds(String sentenceIds) { this.sentenceIds = sentenceIds; }
    /**
     * getSimilar returns the raw comma-separated sentence id text, not the sentences.
     */
    public String getSimilar() { return sentenceIds; }

    public void setSoundFile(String soundFile) { this.soundFile = soundFile; }

    public void setNote(String note) { this.note = note; }
}
