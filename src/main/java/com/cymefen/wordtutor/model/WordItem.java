package com.cymefen.wordtutor.model;

/**
 * 题库（单词本）信息；与 TestInfo 是同一对象。
 */
public class WordItem extends TestInfo {
}
