package com.nd.commplatform;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A one-shot login left on external storage (ndcommplatform/login.properties: UserName, Password,
 * AutoLogin, SavePassword as "true"/"false"). Read once, then removed.
 */
public class CredentialStore {

	private final File file;
	private final Properties values = new Properties();

	/** path: the file to read, or null for the default one. */
	public CredentialStore(String path) {
		file = path == null ? defaultFile() : new File(path);
	}

	private static File defaultFile() {
		return new File(Environment.getExternalStorageDirectory(), "ndcommplatform" + File.separator + "login.properties");
	}

	public static boolean hasStoredFile() {
		return defaultFile().isFile();
	}

	public static void deleteStoredFile() {
		defaultFile().delete();
	}

	/** True when the file was there and read. */
	public boolean read() {
		if (!file.isFile()) {
			return false;
		}
		try {
			InputStream in = new FileInputStream(file);
			try {
				values.load(in);
			} finally {
				in.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public String getUserName() {
		return values.getProperty("UserName", "");
	}

	public String getPassword() {
		return values.getProperty("Password");
	}

	public boolean isAutoLogin() {
		return Boolean.parseBoolean(values.getProperty("AutoLogin"));
	}

	public boolean isSavePassword() {
		return Boolean.parseBoolean(values.getProperty("SavePassword"));
	}

	public void removeFile() {
		file.delete();
	}
}
