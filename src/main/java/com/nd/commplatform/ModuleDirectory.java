package com.nd.commplatform;

import android.os.Environment;

import java.io.File;

/**
 * The cache directory of one module's images: ndcommplatform/&lt;module&gt; on external storage.
 */
public class ModuleDirectory {

	private final File dir;

	public ModuleDirectory(String module) {
		dir = new File(Environment.getExternalStorageDirectory(), "ndcommplatform" + File.separator + module);
	}

	/** Deletes the cached files. */
	public void clear() {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
