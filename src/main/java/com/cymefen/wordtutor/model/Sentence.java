package com.cymefen.wordtutor.model;

/**
 * 例句；与 SimilarWord 是同一对象。
 */
public class Sentence extends SimilarWord {
}
