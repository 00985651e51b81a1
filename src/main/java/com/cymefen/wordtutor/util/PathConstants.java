package com.cymefen.wordtutor.util;

import android.os.Environment;

/**
 * The Class PathConstants.
 */
public final class PathConstants {

	/** The Constant DATA_DIR. */
	public final static String DATA_DIR = Environment.getDataDirectory()
			.getPath() + "/data/com.cymefen.wordtutor.core";

	/** The Constant SHARED_PREFS_DIR. */
	public final static String SHARED_PREFS_DIR = DATA_DIR + "/shared_prefs";

	/** The Constant EXTERNAL_DIR. */
	public final static String EXTERNAL_DIR = Environment.getExternalStorageDirectory().toString();

	/** The Constant APP_DIR. */
	public final static String APP_DIR = EXTERNAL_DIR + "/word_tutor";

	/** The Constant LOADING_DIR. */
	public final static String LOADING_DIR = APP_DIR + "/loading";

	/** The mode and the status. */
	public static int mode = 1, status = 0;

}
