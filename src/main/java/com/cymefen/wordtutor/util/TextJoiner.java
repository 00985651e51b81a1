package com.cymefen.wordtutor.util;

/**
 * Joins texts for one view.
 */
public final class TextJoiner {

	/**
	 * Joins the non-null entries with no separator, so each entry starts where the previous one
	 * ends.
	 */
	public static String join(String[] texts) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < texts.length; i++) {
			if (texts[i] != null) {
				sb.append(texts[i]);
			}
		}
		return sb.toString();
	}
}
