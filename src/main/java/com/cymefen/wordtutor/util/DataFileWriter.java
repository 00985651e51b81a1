/*
 * Copies a stream into a file, first deleting any file already at that path and creating missing
 * parent directories. The result is true only when the file is created, the whole stream is
 * written and the stream's opening chunk is not the short reply "false". A null stream, a failed
 * create or open, or an IOException while copying each return false.
 */
package com.cymefen.wordtutor.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The Class DataFileWriter.
 */
public final class DataFileWriter {

	/**
	 * Write stream to file. A short first chunk reading "false" marks a
	 * refused download.
	 * 
	 * @param targetFile
	 *            the target file
	 * @param sourceStream
	 *            the source stream
	 * 
	 * @return true, if successful
	 */
	public static boolean writeStreamToFile(String targetFile,
			InputStream sourceStream) {

		if (sourceStream != null) {
			File fout = new File(targetFile);
			if (!fout.getParentFile().exists()) {
				fout.getParentFile().mkdirs();
			}

			// createNewFile returns false if the file already exists, so an old file must be
			// deleted first or the method would stop at the created check.
			if (fout.exists()) {
				fout.delete();

			}

			boolean created;
			try {
				created = fout.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}

			if (!created) {
				return false;
			}

			FileOutputStream outStream;
			try {
				outStream = new FileOutputStream(fout);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			}

			byte[] buffer = new byte[1024];
			int downloadLength;
			boolean success = true;
			boolean doneTest = false;
			try {
				while ((downloadLength = sourceStream.read(buffer)) != -1) {
					// Only the first read is tested, since doneTest is then set. A first chunk of
					// 15 bytes or more is never tested. A reply such as "false\n" is 6 bytes,
					// trims to "false", and breaks out with success false. The new file is left
					// empty in that case.
					if (!doneTest) {
						if (downloadLength < 15) {
							byte[] test = new byte[downloadLength];
							for (int i = 0; i < downloadLength; i++) {
								test[i] = buffer[i];
							}
							if (new String(test, "utf-8")
									.trim().equals("false")) {
								success = false;
								break;
							}

						}
						doneTest = true;
					}
					outStream.write(buffer, 0, downloadLength);

				}
				// Both streams are closed here, also after the "false" break, so callers must not
				// reuse sourceStream.
				outStream.close();
				sourceStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				try {
					outStream.close();
				} catch (IOException ignored) {
				}
				try {
					sourceStream.close();
				} catch (IOException ignored) {
				}
				return false;
			}

			if (success) {
				success = true;
			} else {

				return false;
			}

		} else {
			return false;
		}
		return true;
	}

}
