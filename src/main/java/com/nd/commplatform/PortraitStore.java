package com.nd.commplatform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files of one module (portraits, app icons ...) under ndcommplatform/&lt;module&gt; on external
 * storage, one file per id and checksum, so a changed image gets a new file.
 */
public class PortraitStore {

	private static PortraitStore instance;

	private File dir;

	public static PortraitStore getInstance() {
		if (instance == null) {
			instance = new PortraitStore();
		}
		return instance;
	}

	public void setDirectory(String module) {
		dir = new File(Environment.getExternalStorageDirectory(), "ndcommplatform" + File.separator + module);
	}

	private File file(String id, String checksum) {
		return new File(dir, id + "_" + checksum + ".png");
	}

	/**
	 * @return the path of the written file, or null when it could not be written
	 */
	public String save(String id, String checksum, Bitmap bitmap) {
		File f = file(id, checksum);
		try {
			dir.mkdirs();
			FileOutputStream out = new FileOutputStream(f);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			return f.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the stored image, or null when there is none for this id and checksum
	 */
	public Bitmap load(String id, String checksum) {
		File f = file(id, checksum);
		return f.exists() ? BitmapFactory.decodeFile(f.getPath()) : null;
	}
}
