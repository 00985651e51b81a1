package com.cymefen.wordtutor.util;

/**
 * The Interface LetterSelectListener.
 */
public interface LetterSelectListener {

	/**
	 * On letter selected.
	 * 
	 * @param Id
	 *            the id
	 */
	void onLetterSelected(String Id);

}
