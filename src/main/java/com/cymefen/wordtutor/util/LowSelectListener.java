package com.cymefen.wordtutor.util;

/**
 * The Interface LowSelectListener.
 */
public interface LowSelectListener {
	
	/**
	 * On low selected.
	 * 
	 * @param id the id
	 */
	void onLowSelected(String id);
}
