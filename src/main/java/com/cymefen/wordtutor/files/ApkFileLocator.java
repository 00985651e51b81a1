/*
 * Resolves files in two fixed directories, the app directory and the download directory, and
 * creates the directory on each lookup. extractFile copies an asset into the app directory through
 * writeFile, but only when the file is not there yet. moveToDir unpacks a zip archive into a
 * directory. Both writers share copy, and on IOException they print it and return false, keeping
 * any output already written.
 */
package com.cymefen.wordtutor.files;

import android.app.Activity;

import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.PathConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 程序文件定位与存取：程序目录、下载目录、安装包中的资源文件与题库压缩包。
 */
public final class ApkFileLocator {

    /**
     * 把输入流写到程序目录下的 name.ext。
     *
     * @return true -- 写入成功
     */
    public static boolean writeFile(final String name, final String ext, final InputStream in) {
        // The target is replaced if it already exists, because FileOutputStream truncates it.
        final File file = locate(name + "." + ext);
        try {
            final OutputStream out = new FileOutputStream(file);
            try {
                copy(in, out);
            } finally {
                // The output is closed even when copy fails, while the input stream stays open and
                // belongs to the caller.
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 程序目录下没有 name.ext 时，从安装包资源中取出。
     */
    public static void extractFile(final String name, final String ext) {
        final Activity activity = AppState.getActivity();
        // Without an activity there is no asset access, so the call does nothing, and an existing
        // file is never overwritten.
        if (activity == null || exists(PathConstants.APP_DIR + "/" + name + "." + ext)) {
            return;
        }
        try {
            final InputStream in = activity.getAssets().open(name + "." + ext);
            writeFile(name, ext, in);
            // The asset stream is closed after writeFile returns, whether the result was true or
            // false.
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 程序目录下的文件（目录不存在时创建）。
     */
    public static File locate(final String fileName) {
        final File dir = new File(PathConstants.APP_DIR);
        // mkdirs returns false when the directory already exists; the result is ignored, so a
        // failed creation only shows when the file is opened.
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /**
     * 下载目录下的文件（目录不存在时创建）。
     */
    public static File locateFile(final String fileName) {
        final File dir = new File(PathConstants.LOADING_DIR);
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /**
     * 绝对路径的文件，或下载目录下的文件名。
     */
    public static File getFile(final String path) {
        // Example: "/sdcard/x.zip" is used as given, while "x.zip" becomes x.zip inside the
        // download directory.
        return path.startsWith("/") ? new File(path) : locateFile(path);
    }

    public static boolean exists(final String path) {
        return new File(path).exists();
    }

    /**
     * 把题库压缩包解压到目录 dir。
     *
     * @return true -- 解压成功
     */
    public static boolean moveToDir(final File zip, final String dir) {
        // An IOException on any entry returns false, and entries written before it stay on disk.
        try {
            final ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
            try {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    final File target = new File(dir, entry.getName());
                    if (entry.isDirectory()) {
                        target.mkdirs();
                    } else {
                        // Parent folders are made first, because an archive may list a file before
                        // its directory entry, or without one.
                        target.getParentFile().mkdirs();
                        final OutputStream out = new FileOutputStream(target);
                        try {
                            // copy reads only the current entry, since ZipInputStream reports end
                            // of stream at the entry's end, and the zip stream must stay open for
                            // the next entry.
                            copy(in, out);
                        } finally {
                            out.close();
                        }
                    }
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(final InputStream in, final OutputStream out) throws IOException {
        final byte[] buffer = new byte[8192];
        // read returns -1 only at end of stream, and n may be less than the buffer size, so only
        // the first n bytes are written.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }
}
