package com.cymefen.wordtutor.model;

/**
 * 单词信息；与 WordEntry 是同一对象。
 */
public class Word extends WordEntry {
}
