/*
 * Holder for one example sentence; getWord returns the English text and getMeaning the Chinese
 * one, and Sentence extends it without adding anything.
 */
package com.cymefen.wordtutor.model;

/**
 * 例句，题库数据库 uchome_dwebsentence_&lt;n&gt; 表的一行：英文句子与中文释义。
 */
public class SimilarWord {

    private Integer id;
    private String english;
    private String chinese;

    public void setId(Integer id) { this.id = id; }

    public void setEnglish(String english) { this.english = english; }
    public String getWord() { return english; }

    public void setChinese(String chinese) { this.chinese = chinese; }
    public String getMeaning() { return chinese; }
}
