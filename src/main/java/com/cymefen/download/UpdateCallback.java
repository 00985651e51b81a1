package com.cymefen.download;

public interface UpdateCallback
{
	/**
	 * when there are update results
	 * 
	 */
	void onUpdateAvailable();
	
	/**
	 * when no update information was received
	 * 
	 */
	void onNoUpdate();
}
